// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package D6;

import android.view.View;

public interface c_2 {
    boolean b(View view);
}
