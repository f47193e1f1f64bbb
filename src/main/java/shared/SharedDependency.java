/*
 * Marker interface for a shared dependency; it declares no methods.
 */
package shared;

public interface SharedDependency {
}
