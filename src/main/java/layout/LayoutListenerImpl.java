/*
 * Overwrites the stored layout on each change, so only the latest one is kept, even when it is
 * null.
 */
package layout;

import window.WindowLayout;

/**
 * Keeps the latest window layout it is told of.
 */
public final class LayoutListenerImpl {
    public WindowLayout layout;

    public void onLayoutChanged(WindowLayout layout) {
        this.layout = layout;
    }
}
