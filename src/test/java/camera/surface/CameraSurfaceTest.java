/*
 * Exercises the glue between a capture controller, a video recorder and surfaces under
 * Robolectric. CallbackRunnable and DeferredTask change the shared controller and recorder state
 * according to their kind. SurfaceLinker hands a single surface to a SurfaceConsumer, and closing
 * that consumer feeds back into the controller. ListenerAdapter routes rotation, layout, URI,
 * surface and recording events to the delegate its kind expects. Work posted to the main thread or
 * to another executor is only observed after the test drains it.
 */
package camera.surface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.Z_2;
import androidx.datastore.preferences.protobuf.x0_2;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import concurrent.CompleterFuture;
import concurrent.FutureCompleter;

import core.RotationInfo;
import core.SurfaceEvent;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugins.camerax.c0_2;
import io.flutter.plugins.camerax.f_2;
import io.flutter.plugins.camerax.m_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import layout.LayoutListenerImpl;

import listeners.RecordEventHandler;

import messaging.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import output.OutputConfig;

import video.FinalizeEvent;
import video.RecordEvent;
import video.RecorderState;
import video.StartEvent;
import video.VideoEncoderSession;

import window.WindowLayout;

@RunWith(RobolectricTestRunner.class)
public class CameraSurfaceTest {
    /**
     * Shared by several tests, each of which sets its running, closed, stream and completer state
     * directly.
     */
    private final CaptureController request = new CaptureController();
    /**
     * The stream spec's 640×480 size is what a linked consumer reports.
     */
    private final VideoRecorder recorder = new VideoRecorder(new VideoRecorder.StreamSpec(new Size(640, 480)));

    /**
     * Returns a surface backed by a new SurfaceTexture; it stays valid until released.
     */
    private static Surface surface() {
        return new Surface(new SurfaceTexture(0));
    }

    @Test
    public void callbackRunnableStartsStopsAndCancelsThePendingFuture() {
        // Kind 0 starts the controller and kind 1 stops it.
        new CallbackRunnable(request, 0).run();
        assertTrue(request.running);
        new CallbackRunnable(request, 1).run();
        assertFalse(request.running);

        SurfaceConsumer consumer = new SurfaceConsumer(surface(), 0, null, null, null);
        request.surfaceConsumer = consumer;
        FutureCompleter completer = request.completer;
        CompleterFuture pending = new CompleterFuture(SettableFuture.create());
        completer.future = pending;
        completer.tag = "tag";
        // With no stream, kind 2 does five things: completes the consumer's close future, marks
        // completion as attempted, cancels the completer's pending future, and clears both the
        // future and the tag.
        new CallbackRunnable(request, 2).run();
        assertTrue(consumer.closeFuture.delegate.isDone());
        assertTrue(completer.completionAttempted);
        assertTrue(pending.delegate.isCancelled());
        assertNull(completer.future);
        assertNull(completer.tag);

        // A future that is already settled can't be cancelled, so the completer keeps it.
        CompleterFuture settled = new CompleterFuture(SettableFuture.create());
        settled.delegate.set("done");
        completer.future = settled;
        new CallbackRunnable(request, 2).run();
        assertSame(settled, completer.future);

        // Once the controller has a stream, kind 2 skips completion. completionAttempted, reset
        // just below, stays false.
        request.stream = new Object();
        completer.completionAttempted = false;
        new CallbackRunnable(request, 2).run();
        assertFalse(completer.completionAttempted);
    }

    @Test
    public void surfaceLinkerLinksOneConsumerWhoseCloseStopsTheRequest() throws Exception {
        // Rotation 90 passes through to the consumer unchanged.
        SurfaceLinker linker = new SurfaceLinker(recorder, request, 90, null, null);
        Surface surface = surface();
        ListenableFuture linked = linker.apply(surface);
        SurfaceConsumer consumer = (SurfaceConsumer) linked.get();
        // The controller stores the linked consumer, and the consumer takes its size from the
        // recorder's stream spec.
        assertSame(consumer, request.surfaceConsumer);
        assertSame(surface, consumer.surface);
        assertEquals(new Size(640, 480), consumer.size);
        assertEquals(90, consumer.rotationDegrees);

        // A second link on the same linker fails with a fixed message.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> linker.apply(surface()));
        assertEquals("Consumer can only be linked once.", twice.getMessage());

        request.running = true;
        // Closing the consumer stops the controller, taking running from true to false.
        consumer.close();
        assertFalse(request.running);

        CaptureController closed = new CaptureController();
        closed.closed = true;
        // A closed controller makes apply return a failed future whose cause is a Z_2, and no
        // consumer is stored.
        ListenableFuture failed = new SurfaceLinker(recorder, closed, 0, null, null).apply(surface());
        ExecutionException error = assertThrows(ExecutionException.class, failed::get);
        assertTrue(error.getCause() instanceof Z_2);
        assertNull(closed.surfaceConsumer);
    }

    @Test
    public void deferredTaskStopsTheRecorderOnTheOtherExecutor() throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        // Blocking the executor from x0_2.x() with a latch keeps anything queued behind it from
        // running.
        x0_2.x().execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        new DeferredTask(recorder, 0).run();
        // run() returns before the recorder stops, so the stop is queued on that executor rather
        // than done inline.
        assertFalse(recorder.stopped);
        hold.countDown();
        CountDownLatch after = new CountDownLatch(1);
        // Waiting for a task queued after the release assumes that executor runs tasks in order,
        // so the stop has run by the time after counts down.
        x0_2.x().execute(after::countDown);
        after.await();
        assertTrue(recorder.stopped);
    }

    @Test
    public void rotationIsTakenPerOutputAndPostedToTheMainThread() {
        VideoRecorder plain = new VideoRecorder(null);
        VideoRecorder mirrored = new VideoRecorder(null);
        // -1 marks a rotation that hasn't been set, so a value still at -1 shows the update hasn't
        // run.
        plain.rotation = mirrored.rotation = -1;
        plain.targetRotation = 5;
        Map<OutputConfig, VideoRecorder> outputs = new LinkedHashMap<>();
        outputs.put(new OutputConfig(270, false), plain);
        outputs.put(new OutputConfig(90, true), mirrored);
        // Kind 0 takes a map from output settings to recorder and, for rotation 90, sets each
        // recorder's rotation from its own OutputConfig.
        new ListenerAdapter(0, outputs).accept(new RotationInfo(90));
        // Nothing changes until the main looper runs, so the update is posted rather than applied
        // on the caller's thread.
        assertEquals(-1, plain.rotation);
        shadowOf(Looper.getMainLooper()).idle();
        // The two outputs end up with 180 and 0, and targetRotation keeps its earlier value.
        assertEquals(180, plain.rotation);
        assertEquals(0, mirrored.rotation);
        assertEquals(5, plain.targetRotation);
    }

    @Test
    public void layoutsAndOutputUrisAreHandedOn() {
        WindowLayout layout = new WindowLayout(List.of("fold"));
        LayoutListenerImpl listener = new LayoutListenerImpl();
        // Kinds 1 and 4 pass the same WindowLayout to a layout listener and to a FlutterView's
        // display features.
        new ListenerAdapter(1, listener).accept(layout);
        assertSame(layout, listener.layout);
        FlutterView view = new FlutterView();
        new ListenerAdapter(4, view).accept(layout);
        assertSame(layout, view.displayFeatures);

        RecorderState state = new RecorderState();
        Uri uri = Uri.parse("file:///video.mp4");
        // Kind 2 stores the URI in the recorder state.
        new ListenerAdapter(2, state).accept(uri);
        assertSame(uri, state.outputUri);
    }

    @Test
    public void onlyTheEncodersInputSurfaceEndsTheSession() {
        Surface input = surface();
        Surface other = surface();
        List<Object> closedFor = new ArrayList<>();
        // The session reports which encoder closed through this callback.
        VideoEncoderSession session = new VideoEncoderSession("encoder", input, closedFor::add);
        ListenerAdapter adapter = new ListenerAdapter(3, session);
        // An event for a surface other than the input releases that surface and leaves the session
        // open.
        adapter.accept(new SurfaceEvent(other));
        assertFalse(other.isValid());
        assertSame(input, session.inputSurface);
        assertFalse(session.closed);

        // The input surface's event clears inputSurface, reports "encoder" once and closes the
        // session. The input surface itself stays valid, so it isn't released here.
        adapter.accept(new SurfaceEvent(input));
        assertNull(session.inputSurface);
        assertEquals(List.of("encoder"), closedFor);
        assertTrue(session.closed);
        assertTrue(input.isValid());
    }

    @Test
    public void recordEventsReachTheFlutterSide() {
        List<String> sent = new ArrayList<>();
        // Records the last dotted part of each channel name with the message, so each entry reads
        // as the method name followed by its payload.
        Messenger messenger = (channel, message, reply) -> sent.add(channel.substring(channel.lastIndexOf('.') + 1) + " " + message);
        ListenerAdapter adapter = new ListenerAdapter(5, new RecordEventHandler(new f_2(messenger), new m_2(messenger)));
        adapter.accept(new StartEvent());
        // A RecordEvent sends nothing, which is why five events yield six messages.
        adapter.accept(new RecordEvent());
        adapter.accept(new FinalizeEvent(0, null));
        // Finalize with code 0 sends only FINALIZE. Code 2 with no cause also sends an error text
        // that names the code.
        adapter.accept(new FinalizeEvent(2, null));
        // With a cause present, the error text is the cause's toString instead.
        adapter.accept(new FinalizeEvent(3, new IllegalStateException("disk full")));
        assertEquals(List.of("onEvent " + List.of(c0_2.START), "onEvent " + List.of(c0_2.FINALIZE),
                "onEvent " + List.of(c0_2.FINALIZE), "onCameraError [Error code 2: An error occurred while recording video.]",
                "onEvent " + List.of(c0_2.FINALIZE), "onCameraError [java.lang.IllegalStateException: disk full]"), sent);
    }
}
