/*
 * Immutable holder of a maximum pool size; its value is not checked.
 */
package pool;

public final class BoundedPool {
    public final int maxSize;

    public BoundedPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
