// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C6;

public class v_2 extends P_2 {
    public final Object a;

    public v_2(Object a) {
        this.a = a;
    }
}
