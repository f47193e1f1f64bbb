/*
 * Immutable holder of an int kind chosen by the caller.
 */
package replies;

public final class ReplyHandler {
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }
}
