// Stand-in for github.com.st235:expandablebottombar: one item of an ExpandableBottomBar, shown as
// its title under its icon with a notification badge at its top end. Its view has the item's id.
package github.com.st235.lib_expandablebottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MenuItem {
    final FrameLayout view;
    private final TextView badge;
    private final Notification notification;

    MenuItem(Context context, int id, CharSequence text, Drawable icon) {
        view = new FrameLayout(context);
        view.setId(id);
        TextView title = new TextView(context);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10f);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(24);
        badge.setMinHeight(24);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setShape(GradientDrawable.OVAL);
        // The badge colors are fixed here; the library takes them from XML attributes.
        badgeBackground.setColor(Color.RED);
        badge.setBackground(badgeBackground);
        badge.setVisibility(View.GONE);
        view.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        notification = new Notification(badge);
    }

    public int getId() {
        return view.getId();
    }

    public Notification notification() {
        return notification;
    }
}
