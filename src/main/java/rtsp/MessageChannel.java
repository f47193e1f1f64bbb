/*
 * Holds the listener given at construction and a closed flag that starts false and is set by
 * callers.
 */
package rtsp;

import android.support.v4.media.session.p_2;

/**
 * The channel RTSP messages travel over; listener hears what arrives until it is closed.
 */
public final class MessageChannel {
    public final p_2 listener;
    public boolean closed;

    public MessageChannel(p_2 listener) {
        this.listener = listener;
    }
}
