// Stand-in for an outside library's obfuscated executor holder; not the library itself.
package androidx.datastore.preferences.protobuf;

import executors.TaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class x0_2 {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "x0_2-background");
        thread.setDaemon(true);
        return thread;
    });

    private x0_2() {
    }

    /** An executor on another thread. */
    public static Executor x() {
        return BACKGROUND;
    }

    /** An executor that runs each task at once on the calling thread. */
    public static TaskExecutor l() {
        return Runnable::run;
    }
}
