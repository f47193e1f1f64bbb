/*
 * Wraps Guava's Futures.immediateFuture, so the returned future is already done with the given
 * value.
 */
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static <V> ListenableFuture<V> completed(V value) {
        return Futures.immediateFuture(value);
    }
}
