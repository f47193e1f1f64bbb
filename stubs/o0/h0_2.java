// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package o0;

public final class h0_2 {
    /** The number of tracks in the group. */
    public final int a;

    public h0_2(int a) {
        this.a = a;
    }
}
