// Stand-in for an outside library's obfuscated message listener; not the library itself.
package android.support.v4.media.session;

public interface p_2 {
    /** Told that receiving a message failed. */
    void a(Exception error);
}
