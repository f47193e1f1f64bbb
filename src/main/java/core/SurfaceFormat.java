/*
 * Immutable wrapper of an int format code, stored as given.
 */
package core;

public final class SurfaceFormat {
    public final int format;

    public SurfaceFormat(int format) {
        this.format = format;
    }
}
