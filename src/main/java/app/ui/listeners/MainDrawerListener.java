/*
 * Keeps MainActivity's bottom bar and main content in step with its side drawer. Opening selects
 * the friends tab and sliding shifts the content. Closing reselects the main tab and locks the
 * drawer shut.
 */
package app.ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.MainActivity;

public final class MainDrawerListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened(@NonNull View drawerView) {
        MainActivity.bottomBar.select(R.id.navigation_friends);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    @Override
    public final void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // move the main content along with the drawer, at half speed
        float moveFactor = (activity.friendsRecyclerView.getWidth() * slideOffset);
        // The offset runs from 0 to 1. With a 1000 px wide friends list and an offset of 0.5,
        // moveFactor is 500 and the content shifts 250 px left.
        activity.navHostView.setTranslationX(-moveFactor / 2);
    }

    @Override
    public final void onDrawerClosed(@NonNull View drawerView) {
        // The main tab is reselected only if onMainTab is set; otherwise the bottom bar keeps the
        // friends selection.
        if (activity.onMainTab)
            MainActivity.bottomBar.select(R.id.navigation_main);
        // Locked closed after every close, so the drawer can't be swiped open until other code
        // unlocks it.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
