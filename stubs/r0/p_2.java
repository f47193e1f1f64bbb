// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package r0;

import java.nio.charset.Charset;

public final class p_2 {
    private p_2() {
    }

    /** The text encoded in the named charset. */
    public static byte[] w(String text, String charsetName) {
        return text.getBytes(Charset.forName(charsetName));
    }
}
