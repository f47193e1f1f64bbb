// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package o0;

import java.util.List;

import q0.c_2;

public interface W_2 {
    void s(K_2 value);

    void v(d_2 value);

    void i(m0_2 value);

    void G(c_2 value);

    void a(M_2 value);

    void D(List<?> values);

    void h(k_2 value);

    void l(r0_2 value);
}
