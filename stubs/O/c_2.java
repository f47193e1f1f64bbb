// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package O;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds a ContentInfo (SDK 31 and up). */
public final class c_2 implements d_2 {
    private final ContentInfo.Builder builder;

    public c_2(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void b(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object a() {
        return builder.build();
    }
}
