/*
 * Wraps a SettableFuture in a final public field; whoever holds the wrapper completes it through
 * delegate.
 */
package concurrent;

import com.google.common.util.concurrent.SettableFuture;

/**
 * The future a completer completes.
 */
public final class CompleterFuture {
    public final SettableFuture<Object> delegate;

    public CompleterFuture(SettableFuture<Object> delegate) {
        this.delegate = delegate;
    }
}
