package camera.surface;

import androidx.datastore.preferences.protobuf.x0_2;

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
                VideoRecorder session = this.owner;
                session.getClass();
                // Mode 0 does no stopping itself; it queues a mode 1 task on the executor, so the
                // stop finishes on that executor's thread.
                x0_2.x().execute(new DeferredTask(session, 1));
                break;
            default:
                VideoRecorder session2 = this.owner;
                // The flag is read when the task runs, so a recorder stopped in the meantime is
                // left alone.
                if (!session2.stopped) {
                    session2.finishStop();
                }
                break;
        }
    }
}
