// Stand-in for github.com.st235:expandablebottombar (ExpandableBottomBar), which is not served
// here: a row of items read from the menu resource given as app:exb_items, one selected at a time,
// with item-selected and item-reselected listeners and a notification badge per item. Only the
// members the app calls.
package github.com.st235.lib_expandablebottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.ralreza.pelnovel.R;

import kotlin.jvm.functions.Function2;

public class ExpandableBottomBar extends LinearLayout {
    private final Menu menu = new Menu();
    private MenuItem selectedItem;
    private Function2<? super android.view.View, ? super MenuItem, ?> onItemSelectedListener;
    private Function2<? super android.view.View, ? super MenuItem, ?> onItemReselectedListener;

    public ExpandableBottomBar(Context context) {
        this(context, null);
    }

    public ExpandableBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableBottomBar, defStyleAttr, 0);
        // Only exb_items is read; the library's other exb_ attributes are ignored.
        int menuRes = a.getResourceId(R.styleable.ExpandableBottomBar_exb_items, 0);
        a.recycle();
        if (menuRes != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
            for (int i = 0; i < popup.getMenu().size(); i++) {
                addItem(popup.getMenu().getItem(i));
            }
        }
    }

    private void addItem(android.view.MenuItem source) {
        final MenuItem item = new MenuItem(getContext(), source.getItemId(), source.getTitle(), source.getIcon());
        item.view.setOnClickListener(v -> onItemClicked(item));
        addView(item.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        menu.items.add(item);
        if (selectedItem == null) {
            setSelected(item);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(Function2<? super android.view.View, ? super MenuItem, ?> listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemReselectedListener(Function2<? super android.view.View, ? super MenuItem, ?> listener) {
        onItemReselectedListener = listener;
    }

    /** Selects the item with this id and calls the item-selected listener; the item already selected is left as it is. */
    public void select(int id) {
        MenuItem item = menu.findItemById(id);
        if (item == null) {
            throw new IllegalArgumentException("No menu item with id " + id);
        }
        if (item != selectedItem) {
            onItemClicked(item);
        }
    }

    /** A tap: a new item becomes selected (item-selected listener), the selected one is reselected. */
    private void onItemClicked(MenuItem item) {
        if (item == selectedItem) {
            if (onItemReselectedListener != null) {
                onItemReselectedListener.invoke(item.view, item);
            }
            return;
        }
        setSelected(item);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.invoke(item.view, item);
        }
    }

    private void setSelected(MenuItem item) {
        selectedItem = item;
        for (MenuItem each : menu.items) {
            each.view.setSelected(each == item);
            // Selection shows only as opacity here; the library expands the selected item with its
            // title and a colored background.
            each.view.setAlpha(each == item ? 1f : 0.5f);
        }
    }
}
