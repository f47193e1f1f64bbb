/*
 * Binds a name, a codec and a task queue to a messenger; send forwards each message under that
 * name.
 */
package messaging;

/**
 * A named channel over a messenger.
 */
public final class Channel {
    public final Messenger messenger;
    public final String name;
    public final ApiCodec codec;
    public final Object taskQueue;

    public Channel(Messenger messenger, String name, ApiCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /**
     * Passes message and reply to the messenger unchanged, tagged with this channel's name.
     */
    public void send(Object message, Object reply) {
        messenger.send(name, message, reply);
    }
}
