/*
 * Holds an encoder, the surface it reads and a callback, plus a closed flag.
 */
package video;

import android.view.Surface;

/**
 * An encoder reading from inputSurface; the session ends when that surface is closed.
 */
public final class VideoEncoderSession {
    public interface SurfaceCallback {
        void onSurfaceClosed(Object encoder);
    }

    public final Object encoder;
    public final SurfaceCallback surfaceCallback;
    /**
     * Not final, so the surface can be replaced after construction.
     */
    public Surface inputSurface;
    public boolean closed;

    public VideoEncoderSession(Object encoder, Surface inputSurface, SurfaceCallback surfaceCallback) {
        this.encoder = encoder;
        this.inputSurface = inputSurface;
        this.surfaceCallback = surfaceCallback;
    }

    /**
     * Only sets closed; it neither calls surfaceCallback nor releases inputSurface.
     */
    public void finishClose() {
        closed = true;
    }
}
