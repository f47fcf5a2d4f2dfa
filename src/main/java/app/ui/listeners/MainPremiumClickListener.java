/*
 * Drawer item handler that closes the drawer and then picks a screen. Users without premium status
 * see a premium offer once AppController.activityCount reaches 2; everyone else gets the
 * add-friend screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;
import com.ralreza.pelnovel.ui.activities.MainActivity;
import com.ralreza.pelnovel.ui.activities.OldPremium2Activity;
import com.ralreza.pelnovel.ui.activities.PremiumActivity;

import app.util.UserPreferences;

public final class MainPremiumClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainPremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeDrawerAndLock();
        // Both conditions must hold. An activityCount of 1, or a stored premiumStatus of true,
        // goes straight to AddFriendActivity.
        if (AppController.activityCount >= 2 && !UserPreferences.getSecureBoolean(activity, "premiumStatus")) {
            if (!AppController.isTrackingEnabled) {
                // The campaign extra is read only when tracking is disabled. If its text contains
                // the old-premium marker, OldPremium2Activity opens instead of PremiumActivity.
                if (AppController.extras.get("campaign").toString().contains("pelnovelOldPremium")) {
                    Intent intent = new Intent(activity, OldPremium2Activity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PremiumActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity, PremiumActivity.class);
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, AddFriendActivity.class);
            activity.startActivity(intent);
        }

    }
}
