// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package r0;

public interface e_2 {
    void accept(Object value);
}
