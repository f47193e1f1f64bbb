/*
 * Immutable holder; a null subMenu makes DelayedTask open nothing.
 */
package menu;

/**
 * An item of a menu; subMenu is null when it opens none.
 */
public final class MenuEntry {
    public final MenuData subMenu;

    public MenuEntry(MenuData subMenu) {
        this.subMenu = subMenu;
    }
}
