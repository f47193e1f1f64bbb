// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package android.support.v4.media;

public final class n_2 {
    public final Object c;

    public n_2(Object c) {
        this.c = c;
    }
}
