/*
 * Rotation math; for example -90 gives (-90 + 360) % 360 = 270.
 */
package geometry;

public final class Rotations {
    private Rotations() {
    }

    /**
     * The same rotation in degrees, within 0 to 359.
     */
    public static int normalize(int degrees) {
        return (degrees % 360 + 360) % 360;
    }
}
