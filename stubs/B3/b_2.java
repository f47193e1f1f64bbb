// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package B3;

public final class b_2 {
    private b_2() {
    }

    /** The value as the host gives it back. */
    public static Object y(String value) {
        return value;
    }
}
