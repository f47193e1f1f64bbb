/*
 * A Task whose result, exception and done flag are read under one lock. Listeners are
 * CallbackDispatcher objects. addListener queues one while the task is unfinished and dispatches
 * it at once after completion, and notifyListeners dispatches every queued one under the lock and
 * then drops the list.
 */
package task;

import java.util.ArrayList;
import java.util.Iterator;

import taskapi.Task;

public final class CompletableTask extends Task {
   public Object result;
   public Exception exception;
   public boolean done;
   public ArrayList listeners = new ArrayList<>();
   public final Object lock = new Object();

   @Override
   public final Exception getException() {
      synchronized (this.lock) {
         return this.exception;
      }
   }

   @Override
   public final Object getResult() {
      synchronized (this.lock) {
         if (this.exception != null) {
            // A stored exception is rethrown wrapped in a RuntimeException instead of returning
            // the result.
            throw new RuntimeException(this.exception);
         } else {
            return this.result;
         }
      }
   }

   @Override
   public final boolean isSuccessful() {
      synchronized (this.lock) {
         // Success needs both completion and no exception, so an unfinished task reports false.
         return this.done && this.exception == null;
      }
   }

   public final void addListener(CallbackDispatcher listener) {
      boolean isDone;
      synchronized (this.lock) {
         // done is sampled under the lock, but a late listener is dispatched after the lock is
         // released.
         isDone = this.done;
         if (!isDone) {
            this.listeners.add(listener);
         }
      }

      if (isDone) {
         listener.dispatch(this);
      }
   }

   public final void notifyListeners() {
      synchronized (this.lock) {
         Iterator iterator = this.listeners.iterator();
         RuntimeException failure = null;

         while (iterator.hasNext()) {
            CallbackDispatcher listener = (CallbackDispatcher)iterator.next();
            try {
               listener.dispatch(this);
            } catch (RuntimeException e) {
               // The first exception is kept and rethrown once every listener has been tried and
               // the list cleared.
               failure = failure == null ? e : failure;
            } catch (Exception e) {
               failure = failure == null ? new RuntimeException(e) : failure;
            }
         }

         // The list is cleared before any collected failure is thrown, so one failing listener
         // does not stop the others.
         this.listeners = null;
         if (failure != null) {
            throw failure;
         }
      }
   }
}
