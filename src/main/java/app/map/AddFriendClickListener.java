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
        if (AppController.activityCount >= 2
                && !UserPreferences.getSecureBoolean(fragment.j(), "premiumStatus")
        ) {
            if(!AppController.isTrackingEnabled) {
                if (AppController.extras.get("campaign").toString().contains("pelnovelOldPremium")) {
                    Intent intent = new Intent(fragment.j(), OldPremium2Activity.class);
                    fragment.o0(intent);
                } else {
                    Intent intent = new Intent(fragment.j(), PremiumActivity.class);
                    fragment.o0(intent);
                }
            } else {
                Intent intent = new Intent(fragment.j(), PremiumActivity.class);
                fragment.o0(intent);
            }
        } else {
            Intent intent = new Intent(fragment.j(), AddFriendActivity.class);
            fragment.o0(intent);
        }
    }
}
