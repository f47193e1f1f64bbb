/*
 * Matching is case-sensitive: "image/png" and "image" pass, "Image/png" fails, and a null type
 * throws.
 */
package media;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /**
     * True when the top-level type, the part before '/', is "image".
     */
    public static boolean isImage(String mimeType) {
        int slash = mimeType.indexOf('/');
        return "image".equals(slash == -1 ? mimeType : mimeType.substring(0, slash));
    }
}
