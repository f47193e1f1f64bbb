/*
 * Marker interface for a primary dependency; it declares no methods.
 */
package primary;

public interface PrimaryDependency {
}
