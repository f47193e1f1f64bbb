/*
 * Called with a finished task; the listener reads the outcome from the task itself.
 */
package taskapi;

public interface CompletionListener {
   void onComplete(Task task);
}
