// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package G0;

import o0.p_2;

/** A decoder: its MIME type and the widest picture it takes. */
public final class o_2 {
    public final String b;
    public final int maxWidth;

    public o_2(String b, int maxWidth) {
        this.b = b;
        this.maxWidth = maxWidth;
    }

    public boolean c(p_2 format, boolean checkPerformance) {
        return format.width <= maxWidth;
    }
}
