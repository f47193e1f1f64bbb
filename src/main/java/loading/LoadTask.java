/*
 * Marker interface for a unit of loading work; it declares no methods.
 */
package loading;

public interface LoadTask {
}
