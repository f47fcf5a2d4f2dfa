/*
 * Routes a tap on the map's add-friend button to either a premium screen or the add-friend screen.
 * If AppController.activityCount is at least 2 and the stored premiumStatus flag is false, a
 * premium activity opens. OldPremium2Activity is chosen only when tracking is disabled and the
 * "campaign" extra contains the old-premium marker; otherwise PremiumActivity opens. In every
 * other case AddFriendActivity opens.
 */
package app.map;

import android.content.Intent;
import android.view.View;

import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.ui.activities.AddFriendActivity;
import com.ralreza.pelnovel.ui.activities.OldPremium2Activity;
import com.ralreza.pelnovel.ui.activities.PremiumActivity;

import app.util.UserPreferences;

public final class AddFriendClickListener
        implements View.OnClickListener {

    public final MapFragment fragment;

    public AddFriendClickListener(final MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // MapFragment.loadFriends sets activityCount to the number of friends, not counting the
        // current user. For example, 2 friends and no premium flag take the premium branch, while
        // 0 or 1 friend opens AddFriendActivity.
        if (AppController.activityCount >= 2
                && !UserPreferences.getSecureBoolean(fragment.getActivity(), "premiumStatus")
        ) {
            if(!AppController.isTrackingEnabled) {
                // Only the tracking-disabled branch reads the campaign extra; the other two
                // premium paths both open PremiumActivity.
                if (AppController.extras.get("campaign").toString().contains("pelnovelOldPremium")) {
                    Intent intent = new Intent(fragment.getActivity(), OldPremium2Activity.class);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), PremiumActivity.class);
                    fragment.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(fragment.getActivity(), PremiumActivity.class);
                fragment.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(fragment.getActivity(), AddFriendActivity.class);
            fragment.startActivity(intent);
        }
    }
}
