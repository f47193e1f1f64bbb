/*
 * Immutable holder of a menu's title string.
 */
package menu;

public final class MenuData {
    public final String title;

    public MenuData(String title) {
        this.title = title;
    }
}
