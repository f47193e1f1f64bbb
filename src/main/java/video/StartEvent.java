/*
 * Recording event with no data beyond its type.
 */
package video;

public final class StartEvent extends RecordEvent {
}
