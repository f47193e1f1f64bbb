// Stand-in for an outside library's obfuscated menu hover listener; not the library itself.
package androidx.appcompat.widget;

import menu.MenuData;
import menu.MenuEntry;

public interface x0_2 {
    void i(MenuData menu, MenuEntry item);

    void p(MenuData menu, MenuEntry item);
}
