package app.ui.listeners;

import android.view.View;

import app.map.MapFragment;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import kotlin.jvm.functions.Function2;

public final class MainDrawerNavListener implements Function2<View, ag.b_2, Void> {
    public final MainActivity activity;

    public MainDrawerNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void invoke(View view, ag.b_2 item) {
        int id = view.getId();
        // Only the friends item acts. When d returns a view and l accepts it, the drawer is closed
        // and locked; otherwise it is opened.
        if (id == R.id.navigation_friends) {
            View drawerView = activity.drawerLayout.d(8388613);
            if (drawerView != null && activity.drawerLayout.l(drawerView))
                activity.closeDrawerAndLock();
            else {
                // The guard keeps the map fragment from being shown again when it is already
                // current.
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
