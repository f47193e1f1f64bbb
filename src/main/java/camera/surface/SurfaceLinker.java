/*
 * Acts as the function step of a future chain, turning a provided Surface into a SurfaceConsumer
 * linked to a CaptureController. It builds the consumer from the recorder's stream resolution and
 * arranges for the controller's onStop to run when the consumer's close future completes. It then
 * stores the consumer on the controller and returns it as an already completed future. A Z_2
 * thrown by the closed check is wrapped in a CompletedFuture instead.
 */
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

import java.util.Objects;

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
        Surface surface = (Surface) input;
        Objects.requireNonNull(session);
        Objects.requireNonNull(surface);
        try {
            // Runs before any consumer is built, so when it throws Z_2 nothing is created or
            // attached to the controller.
            request.checkNotClosed();
            Size size = session.streamSpec.resolution;
            SurfaceConsumer consumer = new SurfaceConsumer(surface, this.rotation, size, this.inputFormat, this.outputFormat);
            CallbackRunnable callbackRunnable = new CallbackRunnable(request, 1);
            TaskExecutor executor = x0_2.l();
            // Mode 1 means the controller's onStop runs on the x0_2.l() executor once the
            // consumer's close future completes.
            consumer.closeFuture.delegate.addListener(callbackRunnable, executor);
            // A controller takes only one consumer, so linking a second time fails here.
            Checks.checkState("Consumer can only be linked once.", request.surfaceConsumer == null);
            request.surfaceConsumer = consumer;
            return FutureUtils.completed(consumer);
        } catch (Z_2 e) {
            return new CompletedFuture(1, e);
        }
    }
}
