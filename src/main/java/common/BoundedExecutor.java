/*
 * ThreadPoolExecutor with equal core and maximum sizes and an unbounded queue, so extra tasks wait
 * in the queue rather than being rejected.
 */
package common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on at most the given number of threads; a thread ends after a second without work.
 */
public final class BoundedExecutor extends ThreadPoolExecutor {
   public BoundedExecutor(int threads) {
      super(threads, threads, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
      // Lets core threads time out too, so an idle pool shrinks to no threads.
      allowCoreThreadTimeOut(true);
   }
}
