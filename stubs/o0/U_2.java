// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package o0;

public class U_2 {
}
