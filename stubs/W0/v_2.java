// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package W0;

public final class v_2 {
    /** Sample rate in Hz. */
    public final long e;
    /** Number of samples. */
    public final long j;

    public v_2(long e, long j) {
        this.e = e;
        this.j = j;
    }
}
