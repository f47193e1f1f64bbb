// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package O;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Holds the content below SDK 31. */
public final class e_2 implements d_2 {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public e_2(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void b(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object a() {
        return this;
    }
}
