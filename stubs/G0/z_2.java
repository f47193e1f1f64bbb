// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package G0;

import o0.p_2;

public final class z_2 {
    private z_2() {
    }

    /** The MIME type that the format's codecs string names, or null. */
    public static String b(p_2 format) {
        String codecs = format.k == null ? "" : format.k;
        if (codecs.startsWith("avc1") || codecs.startsWith("avc3")) {
            return "video/avc";
        }
        if (codecs.startsWith("hvc1") || codecs.startsWith("hev1")) {
            return "video/hevc";
        }
        return null;
    }
}
