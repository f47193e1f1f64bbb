/*
 * Holds a capture request's state as public flags, which onStart, onStop and other callers set,
 * along with a completer and an optional surface consumer.
 */
package camera.surface;

import androidx.camera.core.impl.Z_2;

import concurrent.FutureCompleter;

/**
 * A capture request: it runs between onStart and onStop, takes one consumer of its surface and
 * refuses new work once closed.
 */
public final class CaptureController {
    public final FutureCompleter completer = new FutureCompleter();
    public SurfaceConsumer surfaceConsumer;
    public Object stream;
    public boolean running;
    public boolean closed;

    public void onStart() {
        running = true;
    }

    public void onStop() {
        running = false;
    }

    /**
     * Only reads closed; whoever closes the request must set that flag before this check can
     * throw.
     */
    public void checkNotClosed() throws Z_2 {
        if (closed) {
            throw new Z_2("Request is closed.");
        }
    }
}
