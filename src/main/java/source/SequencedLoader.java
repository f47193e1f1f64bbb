/*
 * Marker interface for loaders; it declares no methods.
 */
package source;

public interface SequencedLoader {
}
