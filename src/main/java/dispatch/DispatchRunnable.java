package dispatch;

import androidx.camera.core.impl.q_2;

import task.CallbackDispatcher;
import task.CompletableTask;

/**
 * Hands a failed task's exception to the dispatcher's q_2, under the dispatcher's lock.
 */
public final class DispatchRunnable implements Runnable {
   public final CallbackDispatcher dispatcher;
   public final CompletableTask task;
   public final int kind;
   public final boolean flag;

   public DispatchRunnable(CallbackDispatcher dispatcher, CompletableTask task, int kind, boolean flag) {
      this.dispatcher = dispatcher;
      this.task = task;
      this.kind = kind;
      this.flag = flag;
   }

   @Override
   public final void run() {
      synchronized (this.dispatcher.lock) {
         ((q_2) this.dispatcher.listener).onFailure(this.task.getException());
      }
   }
}
