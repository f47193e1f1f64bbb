/*
 * Holds the handler and the list of shown menus that DelayedTask edits; both are created once, and
 * the list is changed in place.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A menu with cascading submenus: the handler runs its hover tasks and shownMenus lists the open
 * menus, outermost first.
 */
public final class CascadingMenu {
    public final Handler handler;
    public final ArrayList shownMenus = new ArrayList<>();

    public CascadingMenu(Handler handler) {
        this.handler = handler;
    }
}
