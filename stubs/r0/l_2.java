// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package r0;

public interface l_2 {
    void invoke(Object listener);
}
