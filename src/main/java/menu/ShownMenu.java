/*
 * Wraps one open menu; it has no equals, so lists match it by identity.
 */
package menu;

public final class ShownMenu {
    public final MenuData menu;

    public ShownMenu(MenuData menu) {
        this.menu = menu;
    }
}
