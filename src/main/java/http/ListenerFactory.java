/*
 * Creates a CallListener for each HttpCall passed to create.
 */
package http;

public interface ListenerFactory {
    CallListener create(HttpCall call);
}
