// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package t6;

public interface d_2 {
}
