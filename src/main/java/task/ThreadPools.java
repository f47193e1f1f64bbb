package task;

import common.BoundedExecutor;

public final class ThreadPools {
   /**
    * With 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
    */
   public static final int CORE_POOL_SIZE;
   public static final int MAX_POOL_SIZE;
   public static final ThreadPools INSTANCE;
   public final BoundedExecutor queue;

   public ThreadPools() {
      // The single shared INSTANCE owns a BoundedExecutor built with 5.
      this.queue = new BoundedExecutor(5);
   }

   static {
      int availableProcessors = Runtime.getRuntime().availableProcessors();
      CORE_POOL_SIZE = availableProcessors + 1;
      MAX_POOL_SIZE = availableProcessors * 2 + 1;
      INSTANCE = new ThreadPools();
   }
}
