/*
 * Immutable event carrying one surface, stored as given.
 */
package core;

import android.view.Surface;

public final class SurfaceEvent {
    public final Surface surface;

    public SurfaceEvent(Surface surface) {
        this.surface = surface;
    }
}
