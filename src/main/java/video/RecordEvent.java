/*
 * Base type of recording events; it has no state.
 */
package video;

public class RecordEvent {
}
