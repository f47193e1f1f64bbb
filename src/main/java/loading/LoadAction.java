/*
 * Immutable flag telling whether a failed load should be retried.
 */
package loading;

/**
 * What a loader does after an error; see LoadActions.
 */
public final class LoadAction {
    public final boolean retry;

    public LoadAction(boolean retry) {
        this.retry = retry;
    }
}
