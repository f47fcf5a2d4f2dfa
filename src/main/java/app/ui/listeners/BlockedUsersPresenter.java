/*
 * Fills the blocked users screen once the list arrives: it switches between the list and empty
 * layouts, hides the loading indicator and binds a new adapter whose unblock action sends the
 * request through ActivityHelper with an UnblockUserCallback. That callback is given the same list
 * reference and this presenter, so it can shrink the list and refresh the adapter stored on the
 * activity.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.BlockedUserListener;
import app.adapters.BlockedUsersAdapter;
import app.callbacks.BlockedUsersCallback;
import app.pelnovel.network.ActivityHelper;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.BlockedUsersActivity;

import java.util.List;

public final class BlockedUsersPresenter implements BlockedUsersCallback {
    public final BlockedUsersActivity activity;

    public BlockedUsersPresenter(BlockedUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showUsers(List<UserModel> users) {
        // users must be non-null; an empty list shows the empty layout but still gets an empty
        // adapter below.
        if (users.size() > 0) {
            activity.emptyBlockedUsersLayout.setVisibility(View.GONE);
            activity.blockedUsersLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyBlockedUsersLayout.setVisibility(View.VISIBLE);
            activity.blockedUsersLayout.setVisibility(View.GONE);
        }

        activity.hideLoading(activity.loadingBackground, activity.loadingProgress, activity.rootLayout);

        BlockedUserListener user = new BlockedUserListener() {
            @Override
            public void onUnblock(UserModel model) {
                ActivityHelper.unblockUser(activity, new UnblockUserCallback(users, BlockedUsersPresenter.this, model),
                        String.valueOf(model.getId()));
            }
        };

        // A new adapter and layout manager are set on every call, replacing any earlier ones; the
        // adapter is stored on the activity so the unblock callback can notify it.
        activity.blockedUsersAdapter = new BlockedUsersAdapter(activity, users, user);
        activity.blockedUsersRecycler.setHasFixedSize(true);
        activity.blockedUsersRecycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.blockedUsersRecycler.setAdapter(activity.blockedUsersAdapter);
    }

    @Override
    public final void showEmptyState() {
        activity.hideLoading(activity.loadingBackground, activity.loadingProgress, activity.rootLayout);
        activity.emptyBlockedUsersLayout.setVisibility(View.VISIBLE);
        activity.blockedUsersLayout.setVisibility(View.GONE);
    }
}
