package camera.surface;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.Z_2;
import androidx.datastore.preferences.protobuf.x0_2;

import checks.Checks;

import com.google.common.util.concurrent.ListenableFuture;

import core.SurfaceFormat;

import executors.TaskExecutor;

import futures.CompletedFuture;
import futures.FutureFunction;
import futures.FutureUtils;

/**
 * Turns the surface a consumer will draw to into a consumer linked to the request. It uses the
 * recorder's stream resolution and the stored rotation and formats.
 */
public final class SurfaceLinker implements FutureFunction {
    public final VideoRecorder session;
    public final CaptureController request;
    public final int rotation;
    public final SurfaceFormat inputFormat;
    public final SurfaceFormat outputFormat;

    public SurfaceLinker(VideoRecorder session, CaptureController request, int rotation, SurfaceFormat inputFormat, SurfaceFormat outputFormat) {
        this.session = session;
        this.request = request;
        this.rotation = rotation;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        Surface surface2 = (Surface) input;
        CaptureController request2 = this.request;
        VideoRecorder videoRecorder = this.session;
        videoRecorder.getClass();
        surface2.getClass();
        // A Z_2 raised here, for example by a closed request, comes back as a future holding the
        // exception rather than being thrown.
        try {
            request2.checkNotClosed();
            Size size = videoRecorder.streamSpec.resolution;
            SurfaceFormat inputFormat = this.inputFormat;
            SurfaceFormat outputFormat = this.outputFormat;
            int rotationDegrees = this.rotation;
            SurfaceConsumer surfaceConsumer2 = new SurfaceConsumer(surface2, rotationDegrees, size, inputFormat, outputFormat);
            CallbackRunnable callbackRunnable = new CallbackRunnable(request2, 1);
            TaskExecutor executor = x0_2.l();
            // When the consumer closes, the request's mode 1 callback runs on this executor and
            // stops it.
            surfaceConsumer2.closeFuture.delegate.addListener(callbackRunnable, executor);
            // A request takes one consumer, so linking a second one fails this check.
            Checks.checkState("Consumer can only be linked once.", request2.surfaceConsumer == null);
            request2.surfaceConsumer = surfaceConsumer2;
            return FutureUtils.completed(surfaceConsumer2);
        } catch (Z_2 e) {
            return new CompletedFuture(1, e);
        }
    }
}
