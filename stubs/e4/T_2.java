// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package e4;

public final class T_2 {
    private T_2() {
    }

    public static O_2 k() {
        return new O_2();
    }
}
