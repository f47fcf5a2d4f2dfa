// Stand-in for github.com.st235:expandablebottombar: the notification badge of one menu item
// (menu.findItemById(id).notification()).
package github.com.st235.lib_expandablebottombar;

import android.view.View;
import android.widget.TextView;

public final class Notification {
    private final TextView badge;

    Notification(TextView badge) {
        this.badge = badge;
    }

    /** Shows a plain dot. */
    public void show() {
        show("");
    }

    /** Shows the badge with this text, e.g. a count. */
    public void show(String text) {
        badge.setText(text);
        badge.setVisibility(View.VISIBLE);
    }

    /** Removes the badge. */
    public void clear() {
        badge.setText("");
        badge.setVisibility(View.GONE);
    }

    public boolean isShown() {
        return badge.getVisibility() == View.VISIBLE;
    }

    public CharSequence getText() {
        return badge.getText();
    }
}
