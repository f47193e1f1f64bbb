/*
 * Runnable that, while holding the dispatcher's lock, passes a task to the dispatcher's listener;
 * the kind chosen at construction decides which type the listener is cast to and which call it
 * gets.
 */
package callback;

import androidx.camera.core.impl.q_2;

import task.CallbackDispatcher;
import task.CompletableTask;

import taskapi.CompletionListener;

/**
 * Hands a completed task to the dispatcher's listener, under the dispatcher's lock. Kind 9
 * notifies a CompletionListener, kind 10 passes the result to a q_2.
 */
public class ListenerRunnable implements Runnable {
   public final CallbackDispatcher dispatcher;
   public final CompletableTask task;
   public final int kind;
   public final boolean flag;

   public ListenerRunnable(CallbackDispatcher dispatcher, CompletableTask task, int kind, boolean flag) {
      this.dispatcher = dispatcher;
      this.task = task;
      this.kind = kind;
      this.flag = flag;
   }

   @Override
   public void run() {
      // Holding the lock makes this delivery wait for any other code synchronized on the same lock
      // object.
      synchronized (this.dispatcher.lock) {
         // Any kind other than 9 takes the q_2 path, so the listener must be a q_2 there or the
         // cast throws ClassCastException.
         if (this.kind == 9) {
            ((CompletionListener) this.dispatcher.listener).onComplete(this.task);
         } else {
            ((q_2) this.dispatcher.listener).onSuccess(this.task.getResult());
         }
      }
   }
}
