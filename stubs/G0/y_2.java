// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package G0;

public interface y_2 {
    int c(Object codecInfo);
}
