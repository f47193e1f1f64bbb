// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package r0;

public final class B_2 {
    private B_2() {
    }

    /** value held within [min, max]. */
    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
