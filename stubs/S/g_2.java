// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package S;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Wraps an InputContentInfo. */
public final class g_2 {
    public final InputContentInfo info;

    public g_2(InputContentInfo info) {
        this.info = info;
    }

    public Uri c() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri f() {
        return info.getLinkUri();
    }

    public void e() {
        info.requestPermission();
    }

    public Object i() {
        return info;
    }
}
