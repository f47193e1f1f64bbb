/*
 * An AbstractFuture that fails at construction: setException runs in the constructor, so callers
 * never see it pending.
 */
package futures;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that has already failed with the given error.
 */
public final class CompletedFuture<V> extends AbstractFuture<V> {
    public final int kind;

    public CompletedFuture(int kind, Throwable error) {
        this.kind = kind;
        setException(error);
    }
}
