/*
 * Immutable holder of a format's MIME type string, stored as given.
 */
package media;

public final class FormatInfo {
    public final String mimeType;

    public FormatInfo(String mimeType) {
        this.mimeType = mimeType;
    }
}
