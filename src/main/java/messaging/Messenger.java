/*
 * Delivers a message and its reply handle on the channel named by the string.
 */
package messaging;

/**
 * The host's messenger, handed in: it delivers a message on a named channel.
 */
public interface Messenger {
    void send(String channel, Object message, Object reply);
}
