// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package r1;

public final class a_2 {
    /** The charset of the text. */
    public final String a;
    /** The start time in microseconds. */
    public final long b;
    public final String c;
    /** The end time in microseconds. */
    public final long d;

    public a_2(String a, long b, String c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
