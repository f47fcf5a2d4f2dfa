package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.FriendRequestsActivity;

public final class FriendRequestsBackListener implements View.OnClickListener {

    public final FriendRequestsActivity followRequestsActivity;

    public FriendRequestsBackListener(FriendRequestsActivity followRequestsActivity) {
        this.followRequestsActivity = followRequestsActivity;
    }

    @Override
    public final void onClick(View v) {
        followRequestsActivity.onBackPressed();
    }
}
