// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package s0;

public interface q_2 {
    void accept(Object value);
}
