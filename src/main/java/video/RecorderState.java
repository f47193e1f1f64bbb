/*
 * Mutable holder of the output Uri, which stays null until set.
 */
package video;

import android.net.Uri;

public final class RecorderState {
    public Uri outputUri;
}
