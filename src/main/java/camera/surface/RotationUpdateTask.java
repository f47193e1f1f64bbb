/*
 * Runnable that writes rotation values captured at construction into a recorder, whenever and on
 * whatever thread it is run.
 */
package camera.surface;

/**
 * Sets a recorder's rotation and, unless it is -1, its target rotation.
 */
public final class RotationUpdateTask implements Runnable {
    public final VideoRecorder recorder;
    public final int rotationDegrees;
    public final int targetRotation;

    public RotationUpdateTask(VideoRecorder recorder, int rotationDegrees, int targetRotation) {
        this.recorder = recorder;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override
    public void run() {
        recorder.rotation = rotationDegrees;
        // -1 keeps the recorder's current target rotation; for example (90, -1) sets rotation to
        // 90 and leaves targetRotation unchanged.
        if (targetRotation != -1) {
            recorder.targetRotation = targetRotation;
        }
    }
}
