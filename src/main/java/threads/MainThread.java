/*
 * Posts a task to the main looper's queue, so it always runs later and never inline.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
