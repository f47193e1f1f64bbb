// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C0;

public interface o_2 {
    void e(Exception error);
}
