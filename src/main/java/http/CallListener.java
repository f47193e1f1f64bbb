/*
 * Marker interface for call listeners; it declares no methods.
 */
package http;

public interface CallListener {
}
