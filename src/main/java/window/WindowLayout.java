/*
 * Immutable reference to a list of display features; the list is stored as given, not copied.
 */
package window;

import java.util.List;

/**
 * The display features of a window, such as folds and hinges.
 */
public final class WindowLayout {
    public final List<Object> displayFeatures;

    public WindowLayout(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
