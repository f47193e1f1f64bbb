/*
 * Immutable holder of a TimeUnit, stored as given.
 */
package timing;

import java.util.concurrent.TimeUnit;

public final class TimeWindow {
    public final TimeUnit unit;

    public TimeWindow(TimeUnit unit) {
        this.unit = unit;
    }
}
