// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package R0;

import o0.h0_2;

public final class g_2 {
    public final int rendererIndex;
    public final h0_2 group;
    public final int trackIndex;
    public final j_2 parameters;
    public final int formatSupport;

    public g_2(int rendererIndex, h0_2 group, int trackIndex, j_2 parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
