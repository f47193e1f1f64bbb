// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package O;

import android.net.Uri;
import android.os.Bundle;

public interface d_2 {
    void b(Uri linkUri);

    void setExtras(Bundle extras);

    Object a();
}
