/*
 * Runs one CaptureController callback chosen by mode: 0 calls onStart, 1 calls onStop, and any
 * other value tears the controller down by closing its linked consumer and, if no stream is
 * attached, cancelling the completer's pending future.
 */
package camera.surface;

import concurrent.CompleterFuture;
import concurrent.FutureCompleter;

/**
 * Runs one of the {@link CaptureController} callbacks selected by {@code mode}.
 */
public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final CaptureController owner;

    public CallbackRunnable(CaptureController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.onStart();
                return;
            case 1:
                this.owner.onStop();
                return;
            default:
                // Closes the linked consumer and, when no stream is attached, cancels the pending future.
                CaptureController captureController = this.owner;
                SurfaceConsumer consumer = captureController.surfaceConsumer;
                if (consumer != null) {
                    consumer.close();
                }
                if (captureController.stream == null) {
                    FutureCompleter completer = captureController.completer;
                    // Set before the cancel attempt, so the flag is raised even when there is no
                    // future or the cancel does not succeed.
                    completer.completionAttempted = true;
                    CompleterFuture future = completer.future;
                    if (future != null && future.delegate.cancel(true)) {
                        // The completer's fields are cleared only when the delegate reports a
                        // successful cancel; otherwise they keep their values.
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellation = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
