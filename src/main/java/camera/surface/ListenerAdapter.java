/*
 * Adapts one value-listener interface to six reactions chosen by kind. Kind 0 sends a rotation
 * update to each recorder in a map. Kinds 1 and 4 forward a window layout. Kind 2 stores an output
 * Uri on a recorder state. Kind 3 handles a surface that may now be closed. Any other kind relays
 * recording start and finalize events over the Flutter API and reports failed recordings on a
 * separate error channel. Both the incoming value and the target are cast according to kind, so a
 * kind paired with the wrong target or value fails with a ClassCastException.
 */
package camera.surface;

import callbacks.ValueListener;

import core.RotationInfo;
import core.SurfaceEvent;

import geometry.Rotations;

import android.net.Uri;
import android.view.Surface;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugins.camerax.Q_2;
import io.flutter.plugins.camerax.d0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import layout.LayoutListenerImpl;

import listeners.RecordEventHandler;

import logging.Logger;

import messaging.ApiCodec;
import messaging.Channel;
import messaging.Messenger;

import output.OutputConfig;

import replies.ReplyHandler;

import threads.MainThread;

import video.FinalizeEvent;
import video.RecordEvent;
import video.RecorderState;
import video.StartEvent;
import video.VideoEncoderSession;

import window.WindowLayout;

/**
 * A listener whose behaviour is chosen by {@code kind}; {@code target} is the object that
 * behaviour acts on.
 */
public final class ListenerAdapter implements ValueListener {

    /**
     * Values 0 to 4 pick their own branch, and every other value falls through to the
     * recording-event branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: for kind 0 a Map from OutputConfig to VideoRecorder, for kind 3 a
     * VideoEncoderSession, and for the default branch a RecordEventHandler.
     */
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                RotationInfo rotationInfo = (RotationInfo) value;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    // For example, rotation 90 and rotationDegrees 270 give 90 - 270 = -180. That
                    // becomes 180 when the output is mirrored and is then passed to
                    // Rotations.normalize.
                    int relative = rotationInfo.rotation - ((OutputConfig) entry.getKey()).rotationDegrees;
                    if (((OutputConfig) entry.getKey()).mirrored) {
                        relative = -relative;
                    }
                    int rotation = Rotations.normalize(relative);
                    VideoRecorder session = (VideoRecorder) entry.getValue();
                    Objects.requireNonNull(session);
                    // Each recorder gets its own task on the main thread, so the loop itself never
                    // touches recorder state.
                    MainThread.post(new RotationUpdateTask(session, rotation, -1));
                }
                break;
            case 1:
                WindowLayout windowLayout = (WindowLayout) value;
                ((LayoutListenerImpl) this.target).onLayoutChanged(windowLayout);
                break;
            case 2:
                ((RecorderState) this.target).outputUri = (Uri) value;
                break;
            case 3:
                SurfaceEvent event = (SurfaceEvent) value;
                final VideoEncoderSession session = (VideoEncoderSession) this.target;
                Logger.debug("VideoEncoderSession", "Surface can be closed: " + event.surface.hashCode());
                Surface activeSurface = session.inputSurface;
                Surface closedSurface = event.surface;
                // This compares references. Only the session's current input surface takes the
                // close path, and any other surface is released at once.
                if (closedSurface == activeSurface) {
                    // Cleared first, so the session no longer holds this surface as its input when
                    // onSurfaceClosed and finishClose run.
                    session.inputSurface = null;
                    session.surfaceCallback.onSurfaceClosed(session.encoder);
                    session.finishClose();
                } else {
                    closedSurface.release();
                }
                break;
            case 4:
                final FlutterView flutterView = (FlutterView) this.target;
                flutterView.setWindowInfoListenerDisplayFeatures((WindowLayout) value);
                break;
            default:
                RecordEvent videoRecordEvent = (RecordEvent) value;
                RecordEventHandler handler = (RecordEventHandler) this.target;
                io.flutter.plugins.camerax.f_2 recorder = (io.flutter.plugins.camerax.f_2) handler.eventApi;
                // Only StartEvent and FinalizeEvent are relayed, and other RecordEvent types are
                // ignored.
                if (videoRecordEvent instanceof StartEvent) {
                    ReplyHandler reply = new ReplyHandler(24);
                    io.flutter.plugins.camerax.c0_2 eventType = io.flutter.plugins.camerax.c0_2.START;
                    d0_2 arg = new d0_2();
                    if (eventType == null) {
                        throw new IllegalStateException("Nonnull field \"value\" is null.");
                    }
                    arg.a = eventType;
                    recorder.b(arg, reply);
                } else if (videoRecordEvent instanceof FinalizeEvent) {
                    ReplyHandler reply = new ReplyHandler(24);
                    io.flutter.plugins.camerax.c0_2 eventType = io.flutter.plugins.camerax.c0_2.FINALIZE;
                    d0_2 arg = new d0_2();
                    if (eventType == null) {
                        throw new IllegalStateException("Nonnull field \"value\" is null.");
                    }
                    arg.a = eventType;
                    recorder.b(arg, reply);
                    FinalizeEvent finalizeEvent = (FinalizeEvent) videoRecordEvent;
                    // A nonzero errorCode marks a failed recording. The FINALIZE event has already
                    // been sent, so the error report follows it.
                    if (finalizeEvent.errorCode != 0) {
                        Throwable error = finalizeEvent.cause;
                        // For example, errorCode 4 with no cause gives "Error code 4: An error
                        // occurred while recording video.", while a non-null cause replaces the
                        // text with its toString().
                        String errorDescription = "Error code " + finalizeEvent.errorCode + ": An error occurred while recording video.";
                        if (error != null) {
                            errorDescription = error.toString();
                        }
                        ReplyHandler errorReply = new ReplyHandler(25);
                        final io.flutter.plugins.camerax.m_2 systemServices = (io.flutter.plugins.camerax.m_2) handler.systemServicesApi;
                        ApiCodec codec = new ApiCodec();
                        Messenger binaryMessenger = systemServices.a;
                        Channel channel = new Channel(binaryMessenger,
                                "dev.flutter.pigeon.SystemServicesFlutterApi.onCameraError", codec, null);
                        // The description is sent as the only element of the message list on the
                        // onCameraError channel.
                        channel.send(new ArrayList(Collections.singletonList(errorDescription)),
                                new Q_2(10, errorReply));
                    }
                }
        }
    }
}
