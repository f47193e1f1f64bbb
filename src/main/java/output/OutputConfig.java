/*
 * Immutable output settings: a rotation in degrees, kept as given, and whether the output is
 * mirrored.
 */
package output;

public final class OutputConfig {
    public final int rotationDegrees;
    public final boolean mirrored;

    public OutputConfig(int rotationDegrees, boolean mirrored) {
        this.rotationDegrees = rotationDegrees;
        this.mirrored = mirrored;
    }
}
