/*
 * Immutable description of a surface to draw to, with its rotation, size and input and output
 * formats, plus a future that signals when the consumer is closed.
 */
package camera.surface;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.SettableFuture;

import concurrent.CompleterFuture;

import core.SurfaceFormat;

/**
 * Draws to a surface; closeFuture completes when it is closed.
 */
public final class SurfaceConsumer {
    public final Surface surface;
    public final int rotationDegrees;
    public final Size size;
    public final SurfaceFormat inputFormat;
    public final SurfaceFormat outputFormat;
    /**
     * Each consumer gets its own unset future; anything waiting on closeFuture.delegate is
     * released when close sets it.
     */
    public final CompleterFuture closeFuture = new CompleterFuture(SettableFuture.create());

    public SurfaceConsumer(Surface surface, int rotationDegrees, Size size, SurfaceFormat inputFormat, SurfaceFormat outputFormat) {
        this.surface = surface;
        this.rotationDegrees = rotationDegrees;
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    /**
     * Sets the future to null; a SettableFuture accepts only its first value, so a second close
     * leaves it unchanged.
     */
    public void close() {
        closeFuture.delegate.set(null);
    }
}
