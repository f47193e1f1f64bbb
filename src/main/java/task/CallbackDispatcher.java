/*
 * Forwards a completed CompletableTask to a listener by queuing a runnable on a BoundedExecutor,
 * so the callback does not run on the calling thread. CompletableTask calls dispatch both when a
 * listener is added late and when the queued listeners are notified.
 */
package task;

import androidx.camera.core.impl.q_2;

import callback.ListenerRunnable;

import common.BoundedExecutor;

import dispatch.DispatchRunnable;

import taskapi.CompletionListener;

public final class CallbackDispatcher {
   public final int mode;
   public final Object lock;
   public final Object listener;
   public final BoundedExecutor executor;

   // Mode 0 fires only on failure, mode 1 only on success, any other mode on every completion.
   public final void dispatch(CompletableTask task) {
      switch (this.mode) {
         case 0:
            if (!task.isSuccessful()) {
               this.executor.execute(new DispatchRunnable(this, task, 9, false));
            }
            return;
         case 1:
            if (task.isSuccessful()) {
               this.executor.execute(new ListenerRunnable(this, task, 10, false));
            }
            return;
         default:
            // Every mode other than 0 and 1 uses ListenerRunnable with the same arguments as the
            // failure path's code.
            this.executor.execute(new ListenerRunnable(this, task, 9, false));
            return;
      }
   }

   public CallbackDispatcher(BoundedExecutor executor, CompletionListener listener) {
      // This constructor fixes mode 2, so the listener hears about every completion.
      this.mode = 2;
      this.lock = new Object();
      this.listener = listener;
      this.executor = executor;
   }

   public CallbackDispatcher(BoundedExecutor executor, q_2 listener, int mode) {
      // The mode is taken as given, and values other than 0 and 1 behave like 2.
      this.mode = mode;
      this.lock = new Object();
      this.listener = listener;
      this.executor = executor;
   }
}
