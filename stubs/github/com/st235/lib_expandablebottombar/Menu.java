// Stand-in for github.com.st235:expandablebottombar: the items of an ExpandableBottomBar
// (bottomBar.getMenu()).
package github.com.st235.lib_expandablebottombar;

import java.util.ArrayList;
import java.util.List;

public final class Menu {
    final List<MenuItem> items = new ArrayList<>();

    /** The item with this id, or null. */
    public MenuItem findItemById(int id) {
        for (MenuItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }
}
