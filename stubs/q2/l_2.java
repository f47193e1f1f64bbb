// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package q2;

import t6.d_2;

public interface l_2 extends d_2 {
    void reply(Object result);
}
