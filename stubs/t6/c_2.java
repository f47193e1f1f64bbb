// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package t6;

public interface c_2 {
    void onMessage(Object message, d_2 reply);
}
