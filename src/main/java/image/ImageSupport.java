/*
 * Reports an int support level for a given format.
 */
package image;

import media.FormatInfo;

public interface ImageSupport {
    int getImageSupportLevel(FormatInfo format);
}
