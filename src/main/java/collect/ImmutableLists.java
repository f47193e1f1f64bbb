/*
 * Static helpers for unmodifiable lists; copyOf first copies into a fresh ArrayList, so later
 * changes to the source do not show through.
 */
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static List<Object> copyOf(ElementCollection<?> elements) {
        return Collections.unmodifiableList(new ArrayList<>(elements));
    }

    public static ListBuilder builderWithCapacity(int capacity) {
        return new ListBuilder(capacity);
    }
}
