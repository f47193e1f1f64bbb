// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C6;

public class P_2 {
}
