/*
 * IOException subclass that always carries a message and a wrapped IOException cause.
 */
package errors;

import java.io.IOException;

public class StreamPlaybackException extends IOException {
    public StreamPlaybackException(String message, IOException cause) {
        super(message, cause);
    }
}
