// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package x0;

import o0.K_2;

public final class B_2 {
    public static final class State {
        public K_2 M;
    }

    public final State b = new State();
}
