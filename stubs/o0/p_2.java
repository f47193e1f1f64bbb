// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package o0;

public final class p_2 {
    /** The sample MIME type. */
    public final String o;
    /** The codecs string, such as "avc1.64001f". */
    public final String k;
    public final int width;

    public p_2(String o, String k, int width) {
        this.o = o;
        this.k = k;
        this.width = width;
    }
}
