/*
 * Immutable holder of one rotation value, stored as given and not normalized.
 */
package core;

public final class RotationInfo {
    public final int rotation;

    public RotationInfo(int rotation) {
        this.rotation = rotation;
    }
}
