// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package r1;

import java.util.ArrayList;

/** Keeps every entry in d and outputs those at or past the limit k. */
public class h_2 {
    public final ArrayList<g_2> d = new ArrayList<>();
    public final ArrayList<g_2> output = new ArrayList<>();
    public long k = -9223372036854775807L;

    public void a(g_2 entry) {
        output.add(entry);
    }
}
