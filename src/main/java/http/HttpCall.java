/*
 * Marker interface for a call; it declares no methods.
 */
package http;

public interface HttpCall {
}
