// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package r1;

public final class g_2 {
    public final long timeUs;
    public final byte[] data;

    public g_2(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
