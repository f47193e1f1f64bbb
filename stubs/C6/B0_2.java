// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C6;

import android.webkit.WebSettings;

public class B0_2 {
    public static void a(WebSettings settings, boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }
}
