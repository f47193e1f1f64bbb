/*
 * ContextWrapper that delegates everything to the base context and only adds an int kind.
 */
package support;

import android.content.Context;
import android.content.ContextWrapper;

public final class ContextAdapter extends ContextWrapper {
    public final int kind;

    public ContextAdapter(Context base, int kind) {
        super(base);
        this.kind = kind;
    }
}
