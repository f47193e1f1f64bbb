/*
 * Recording event carrying an int error code and the Throwable behind it, which may be null.
 */
package video;

public final class FinalizeEvent extends RecordEvent {
    public final int errorCode;
    public final Throwable cause;

    public FinalizeEvent(int errorCode, Throwable cause) {
        this.errorCode = errorCode;
        this.cause = cause;
    }
}
