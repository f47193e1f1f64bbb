/*
 * Receives the loader that asks to continue loading.
 */
package source;

public interface LoadContinuationCallback {
    void onContinueLoadingRequested(SequencedLoader loader);
}
