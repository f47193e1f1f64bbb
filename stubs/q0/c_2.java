// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package q0;

public class c_2 {
}
