/*
 * Maps an input to a ListenableFuture and may throw any Exception while doing so.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureFunction {
    ListenableFuture apply(Object input) throws Exception;
}
