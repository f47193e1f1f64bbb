// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package D5;

public class a_2 {
}
