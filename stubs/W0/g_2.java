// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package W0;

public interface g_2 {
    long d(long position);
}
