/*
 * ListenerRunnable subclass whose run ignores kind and flag and always reports the task's
 * exception to the listener as a failure.
 */
package dispatch;

import androidx.camera.core.impl.q_2;

import callback.ListenerRunnable;

import task.CallbackDispatcher;
import task.CompletableTask;

/**
 * Hands a failed task's exception to the dispatcher's q_2, under the dispatcher's lock.
 */
public final class DispatchRunnable extends ListenerRunnable {
   public DispatchRunnable(CallbackDispatcher dispatcher, CompletableTask task, int kind, boolean flag) {
      super(dispatcher, task, kind, flag);
   }

   @Override
   public final void run() {
      // Uses the parent's dispatcher lock, so for one dispatcher this delivery never overlaps a
      // ListenerRunnable delivery.
      synchronized (this.dispatcher.lock) {
         ((q_2) this.dispatcher.listener).onFailure(this.task.getException());
      }
   }
}
