/*
 * Marker interface with no methods, used as the type of a component's parts.
 */
package component;

public interface ComponentPart {
}
