// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package C6;

public final class u_2 {
    public final P_2 api;

    public u_2(P_2 api) {
        this.api = api;
    }
}
