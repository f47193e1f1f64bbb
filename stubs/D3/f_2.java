// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package D3;

import java.util.Collections;
import java.util.List;

public class f_2 {
    /** A success reply: the value alone in a list. */
    public static List<Object> t(Object value) {
        return Collections.singletonList(value);
    }
}
