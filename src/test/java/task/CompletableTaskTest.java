/*
 * Checks how CompletableTask delivers its outcome to listeners wrapped in CallbackDispatcher and
 * run on the shared ThreadPools queue. Results reach a blocking queue from pool threads. Each test
 * waits up to five seconds for every item it expects, then waits 200 ms to show that no further
 * item arrives. complete() sets the task's fields by hand and calls notifyListeners itself, so
 * each test picks the exact outcome it needs.
 */
package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.camera.core.impl.q_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CompletableTaskTest {
    private final LinkedBlockingQueue<Object> received = new LinkedBlockingQueue<>();

    private final q_2 callback = new q_2() {
        @Override
        public void onSuccess(Object result) {
            received.add("success " + result);
        }

        @Override
        public void onFailure(Throwable t) {
            received.add(t);
        }
    };

    private Object next() throws InterruptedException {
        return received.poll(5, TimeUnit.SECONDS);
    }

    /**
     * done is set before notifyListeners, and it stays set, so listeners added later see a
     * finished task.
     */
    private static CompletableTask complete(CompletableTask task, Object result, Exception error) {
        task.result = result;
        task.exception = error;
        task.done = true;
        task.notifyListeners();
        return task;
    }

    /**
     * The mode values mean what the comment in the first test says.
     */
    private CallbackDispatcher dispatcher(int mode) {
        return new CallbackDispatcher(ThreadPools.INSTANCE.queue, callback, mode);
    }

    @Test
    public void listenersHearTheirOutcomesOnThePool() throws Exception {
        CompletableTask task = new CompletableTask();
        task.addListener(new CallbackDispatcher(ThreadPools.INSTANCE.queue, received::add));
        task.addListener(dispatcher(0));
        task.addListener(dispatcher(1));
        complete(task, "ok", null);
        // Mode 2 hears the task itself, mode 1 the result, mode 0 nothing.
        Object first = next();
        Object second = next();
        // The two dispatches run on pool threads in no fixed order, so the items are swapped to
        // put the task first.
        if (first instanceof String) {
            Object swap = first;
            first = second;
            second = swap;
        }
        assertSame(task, first);
        assertEquals("success ok", second);
        // The mode-0 listener must add nothing, so no third item may arrive.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void failureReachesOnlyFailureListenersAndDoneTasksDispatchAtOnce() throws Exception {
        IllegalStateException error = new IllegalStateException("boom");
        // The task has already failed before any listener is added, so each listener is expected
        // to dispatch at once.
        CompletableTask task = complete(new CompletableTask(), null, error);
        task.addListener(dispatcher(1));
        task.addListener(dispatcher(0));
        // Only the mode-1 listener reports the failure, through onFailure with the same exception.
        assertSame(error, next());
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }
}
