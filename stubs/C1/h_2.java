// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C1;

public class h_2 {
}
