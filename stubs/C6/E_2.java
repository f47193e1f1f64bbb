// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C6;

public final class E_2 {
    public final String value;
    public final F_2 api;

    public E_2(String value, F_2 api) {
        this.value = value;
        this.api = api;
    }
}
