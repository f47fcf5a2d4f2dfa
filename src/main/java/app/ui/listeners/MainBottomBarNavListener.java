/*
 * Bottom bar item handler for the main screen. It picks a fragment by the tapped item's view id,
 * tracks whether the map tab is showing through the activity's onMainTab flag, and opens or locks
 * the end drawer to match. The Kotlin Function2 signature needs a Void result, so it returns null.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.map.MapFragment;
import app.map.MessagesFragment;
import app.map.SettingsFragment;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import github.com.st235.lib_expandablebottombar.MenuItem;

import kotlin.jvm.functions.Function2;

public final class MainBottomBarNavListener implements Function2<View, MenuItem, Void> {
    public final MainActivity activity;

    public MainBottomBarNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void invoke(View view, MenuItem item) {
        Fragment f;
        switch (view.getId()) {
            case R.id.navigation_friends:
                // The map fragment is shown only when coming from another tab, but friends are
                // reloaded, badges refreshed and the drawer opened on every friends tap.
                if (!activity.onMainTab) {
                    activity.onMainTab = true;
                    activity.showFragment(MapFragment.getInstance());
                }
                MapFragment.getInstance().loadFriends();
                MainActivity.setupBadges(activity);
                activity.openDrawerAndUnlock();
                break;
            case R.id.navigation_main: {
                activity.closeDrawerAndLock();
                activity.onMainTab = true;
                activity.showFragment(MapFragment.getInstance());
                MainActivity.setupBadges(activity);
                break;
            }

            case R.id.navigation_messages: {
                activity.closeDrawerAndLock();
                activity.onMainTab = false;
                // Messages and settings get a fresh fragment with an empty argument bundle on each
                // tap, unlike the single map instance.
                f = new MessagesFragment();
                f.setArguments(new Bundle());
                activity.showFragment(f);
                break;
            }
            case R.id.navigation_settings: {
                activity.closeDrawerAndLock();
                activity.onMainTab = false;
                f = new SettingsFragment();
                f.setArguments(new Bundle());
                activity.showFragment(f);
                break;
            }
        }

        return null;
    }
}
