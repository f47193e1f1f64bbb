/*
 * Combines support flags with bitwise OR; for example 4, 8, 0, 0 gives 12, and flags that share
 * bits merge.
 */
package renderer;

public final class Capabilities {
    private Capabilities() {
    }

    /**
     * The four support flags or-ed into one value.
     */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int decoderSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | decoderSupport;
    }
}
