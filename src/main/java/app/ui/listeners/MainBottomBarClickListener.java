/*
 * Click handler for the main bottom bar that closes the side drawer and locks it again through
 * MainActivity.closeDrawerAndLock.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.MainActivity;

public final class MainBottomBarClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainBottomBarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeDrawerAndLock();
    }

}
