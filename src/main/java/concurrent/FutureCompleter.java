/*
 * Plain mutable state with no behaviour; every field starts at false or null until it is set.
 */
package concurrent;

/**
 * Completes a pending future; its fields are cleared once that future is settled.
 */
public final class FutureCompleter {
    public boolean completionAttempted;
    public CompleterFuture future;
    public Object tag;
    public Object cancellation;
}
