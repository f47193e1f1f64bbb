/*
 * Appends values to a private list and hands out snapshots of it.
 */
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds values in order; build() gives an unmodifiable copy of them.
 */
public final class ListBuilder {
    private final ArrayList<Object> values;

    /**
     * The capacity only presizes the list, so more values than that still fit.
     */
    public ListBuilder(int capacity) {
        this.values = new ArrayList<>(capacity);
    }

    public ListBuilder add(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Copies before wrapping, so each built list stays fixed while later adds go on.
     */
    public List<Object> build() {
        return Collections.unmodifiableList(new ArrayList<>(values));
    }
}
