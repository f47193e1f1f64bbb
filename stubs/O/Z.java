// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package O;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class Z {
    private Z() {
    }

    /** Hands the payload to the view; returns what it did not consume (all of it below SDK 31). */
    public static Object j(View view, Object payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
