// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package R0;

import e4.A0_2;
import o0.h0_2;

public interface n_2 {
    A0_2 f(int rendererIndex, h0_2 group, int[] formatSupport);
}
