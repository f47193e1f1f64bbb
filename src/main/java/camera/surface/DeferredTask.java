package camera.surface;

import androidx.datastore.preferences.protobuf.x0_2;

import java.util.Objects;

/**
 * Runs one step of stopping a {@link VideoRecorder}.
 *
 * <p>Mode 0 hands the next step to an executor; any other mode finishes stopping the recorder
 * unless it is already stopped.
 */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final VideoRecorder owner;

    public DeferredTask(VideoRecorder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(this.owner);
                // Mode 0 does no stopping itself; it queues a mode 1 task on the executor, so the
                // stop finishes on that executor's thread.
                x0_2.x().execute(new DeferredTask(this.owner, 1));
                break;
            default:
                // The flag is read when the task runs, so a recorder stopped in the meantime is
                // left alone.
                if (!this.owner.stopped) {
                    this.owner.finishStop();
                }
                break;
        }
    }
}
