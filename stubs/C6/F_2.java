// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C6;

public class F_2 {
    public final Object a;

    public F_2(Object a) {
        this.a = a;
    }
}
