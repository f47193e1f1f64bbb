/*
 * Adds nothing to StreamPlaybackException except its own type, so it can be caught on its own.
 */
package rtsp;

import errors.StreamPlaybackException;

import java.io.IOException;

public final class UnsupportedTransportException extends StreamPlaybackException {
    public UnsupportedTransportException(String message, IOException cause) {
        super(message, cause);
    }
}
