/*
 * Marker interface for a module dependency; it declares no methods.
 */
package modules;

public interface ModuleDependency {
}
