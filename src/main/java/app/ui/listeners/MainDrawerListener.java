package app.ui.listeners;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.ui.activities.MainActivity;

public final class MainDrawerListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        MainActivity.bottomBar.t(R.id.navigation_friends);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(float slideOffset) {
        // move the main content along with the drawer, at half speed
        float moveFactor = (activity.friendsRecyclerView.getWidth() * slideOffset);
        activity.navHostView.setTranslationX(-moveFactor / 2);
    }

    @Override
    public final void d() {
        if (activity.onMainTab)
            MainActivity.bottomBar.t(R.id.navigation_main);
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
