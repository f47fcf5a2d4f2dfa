/*
 * Click listener that starts MainActivity from the held FriendRequestsActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ralreza.pelnovel.ui.activities.FriendRequestsActivity;
import com.ralreza.pelnovel.ui.activities.MainActivity;

/**
 * Opens {@link MainActivity} from {@link FriendRequestsActivity}.
 */
public final class BackToMainListener implements
        View.OnClickListener {

    public final FriendRequestsActivity activity;

    public BackToMainListener(FriendRequestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // No intent flags are set and the current activity isn't finished, so
        // FriendRequestsActivity stays on the back stack beneath a new MainActivity.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
