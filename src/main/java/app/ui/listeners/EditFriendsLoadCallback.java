/*
 * Receives the result of loading the user's friends and rebuilds the edit-friends screen from it.
 * A non-empty list hides the empty placeholder and shows the list. In both cases the loading
 * overlay is hidden. The recycler then gets a fresh adapter, layout manager and row listener, all
 * built over the same list object. showEmptyFriends shows only the placeholder and leaves the
 * recycler alone. Both methods write straight into the activity's public views and its
 * friendsAdapter field, so those views must exist before a result arrives.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import friends.FriendActionListener;
import friends.FriendsAdapter;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.EditFriendsActivity;
import callbacks.FriendsLoadListener;

import java.util.List;

public final class EditFriendsLoadCallback implements FriendsLoadListener {

    public final EditFriendsActivity editFriendsActivity;

    public EditFriendsLoadCallback(EditFriendsActivity editFriendsActivity) {
        this.editFriendsActivity = editFriendsActivity;
    }

    @Override
    public final void showFriends(List<UserModel> friends) {
        // An empty list passed here gets the same visibility as showEmptyFriends, but the recycler
        // is still wired below with an empty adapter.
        if (friends.size() > 0) {
            editFriendsActivity.emptyFriendsLayout.setVisibility(View.GONE);
            editFriendsActivity.friendsLayout.setVisibility(View.VISIBLE);
        } else {
            editFriendsActivity.emptyFriendsLayout.setVisibility(View.VISIBLE);
            editFriendsActivity.friendsLayout.setVisibility(View.GONE);
        }

        editFriendsActivity.hideLoading(editFriendsActivity.loadingBackground,
                editFriendsActivity.loadingProgress,
                editFriendsActivity.rootLayout);

        // A row tap opens the delete/block menu for that friend.
        FriendActionListener listener = new FriendItemListener(editFriendsActivity, friends);

        // The adapter is stored on the activity so other code can reach it. Each load replaces it
        // with one over the new list.
        editFriendsActivity.friendsAdapter = new FriendsAdapter(editFriendsActivity, friends, listener);
        // A change in the item count does not resize the recycler, which lets it skip a layout
        // pass.
        editFriendsActivity.friendsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(editFriendsActivity);
        editFriendsActivity.friendsRecycler.setLayoutManager(layoutManager);
        editFriendsActivity.friendsRecycler.setAdapter(editFriendsActivity.friendsAdapter);
    }

    @Override
    public final void showEmptyFriends() {
        editFriendsActivity.hideLoading(editFriendsActivity.loadingBackground,
                editFriendsActivity.loadingProgress,
                editFriendsActivity.rootLayout);
        editFriendsActivity.emptyFriendsLayout.setVisibility(View.VISIBLE);
        editFriendsActivity.friendsLayout.setVisibility(View.GONE);
    }

}
