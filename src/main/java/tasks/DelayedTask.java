/*
 * Runnable that edits the shown-menu list of the CascadingMenu held as an adapter's delegate: it
 * removes one shown menu, then appends a new ShownMenu for the item's submenu.
 */
package tasks;

import app.cache.GenericAdapter;

import menu.CascadingMenu;
import menu.MenuData;
import menu.MenuEntry;
import menu.ShownMenu;

/**
 * The hover on a menu item: closes the menu shown after the hovered one, then opens the item's
 * submenu, if it has one.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final GenericAdapter adapter;
    public final ShownMenu next;
    public final MenuEntry item;
    public final MenuData menu;

    public DelayedTask(int kind, GenericAdapter adapter, ShownMenu next, MenuEntry item, MenuData menu) {
        this.kind = kind;
        this.adapter = adapter;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        CascadingMenu cascadingMenu = (CascadingMenu) adapter.delegate;
        if (next != null) {
            // remove matches by identity, since ShownMenu has no equals, so next must be the very
            // instance that was added.
            cascadingMenu.shownMenus.remove(next);
        }
        if (item.subMenu != null) {
            cascadingMenu.shownMenus.add(new ShownMenu(item.subMenu));
        }
    }
}
