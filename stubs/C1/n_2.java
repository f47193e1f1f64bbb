// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C1;

public interface n_2 {
    void e(k_2 selector);
}
