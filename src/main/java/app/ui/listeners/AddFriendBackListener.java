/*
 * Click listener that forwards every click to the held AddFriendActivity's onBackPressed, so a
 * view behaves like the system back action.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.AddFriendActivity;

/**
 * Forwards clicks to the back handling of {@link AddFriendActivity}.
 */
public final class AddFriendBackListener implements View.OnClickListener {

    public final AddFriendActivity activity;

    public AddFriendBackListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
