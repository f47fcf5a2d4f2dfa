/*
 * Drawer-side handler for the bottom bar's friends item that toggles the end drawer, switching
 * back to the map first when another tab is showing; other items are ignored, and null is returned
 * for the Void result.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.map.MapFragment;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import github.com.st235.lib_expandablebottombar.MenuItem;

import kotlin.jvm.functions.Function2;

public final class MainDrawerNavListener implements Function2<View, MenuItem, Void> {
    public final MainActivity activity;

    public MainDrawerNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void invoke(View view, MenuItem item) {
        int id = view.getId();
        // Only the friends item acts. When the end drawer is open, it is closed and locked;
        // otherwise it is opened.
        if (id == R.id.navigation_friends) {
            if (activity.drawerLayout.isDrawerOpen(GravityCompat.END))
                activity.closeDrawerAndLock();
            else {
                // onMainTab is set here so the bottom bar handler sees the map as current and does
                // not show it again.
                if (!activity.onMainTab) {
                    activity.showFragment(MapFragment.getInstance());
                    activity.onMainTab = true;
                }
                activity.openDrawerAndUnlock();
            }
        }

        return null;
    }
}
