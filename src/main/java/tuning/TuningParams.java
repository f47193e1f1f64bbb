/*
 * Immutable bundle of a count, a float factor, an enabled flag and a step, kept exactly as passed.
 */
package tuning;

public final class TuningParams {
    public final int count;
    public final float factor;
    public final boolean enabled;
    public final int step;

    public TuningParams(int count, float factor, boolean enabled, int step) {
        this.count = count;
        this.factor = factor;
        this.enabled = enabled;
        this.step = step;
    }
}
