// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package R0;

public class j_2 {
}
