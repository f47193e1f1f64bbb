// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C1;

import D3.f_2;

import java.util.Arrays;

import o0.U_2;

public class k_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public U_2 g;
    public Object h;
    public boolean ready;
    public f_2 forwarded;

    public boolean c() {
        return ready;
    }

    public void e(f_2 target) {
        forwarded = target;
    }

    public static Object a(Object f, U_2 parameters) {
        return Arrays.asList(f, parameters);
    }

    public static Object f(Object c, Object b, Object e, Object h) {
        return Arrays.asList(c, b, e, h);
    }
}
