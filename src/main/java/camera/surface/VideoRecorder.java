/*
 * Holds a recorder's fixed stream spec, the mutable rotation fields that RotationUpdateTask
 * writes, and a stopped flag.
 */
package camera.surface;

import android.util.Size;

/**
 * Records video from a stream of the given resolution.
 */
public final class VideoRecorder {
    public static final class StreamSpec {
        public final Size resolution;

        public StreamSpec(Size resolution) {
            this.resolution = resolution;
        }
    }

    public final StreamSpec streamSpec;
    public int rotation;
    public int targetRotation;
    public boolean stopped;

    public VideoRecorder(StreamSpec streamSpec) {
        this.streamSpec = streamSpec;
    }

    /**
     * Only sets stopped; calling it again changes nothing further.
     */
    public void finishStop() {
        stopped = true;
    }
}
