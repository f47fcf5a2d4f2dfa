/*
 * Turns the loaded users into friend models for MainActivity's friends list and wires them into
 * its recycler. When there are no friends, it shows the empty-state layout instead. The count
 * label is updated in both cases, and the adapter is stored on the activity so other code can
 * reach it.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.FriendPelnovelModel;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import app.adapters.FriendClickListener;
import app.adapters.FriendsAdapter;
import app.callbacks.FriendsListListener;

import java.util.ArrayList;
import java.util.List;

public final class FriendsLoadCallback implements FriendsListListener {

    public final MainActivity activity;

    @Override
    public final void onFriendsLoaded(List<UserModel> friends) {

        // Only id, name, phone number and picture URL come from each user. Location is left null
        // and the open address empty.
        ArrayList<FriendPelnovelModel> list = new ArrayList<>();
        for (UserModel currUser : friends) {
            FriendPelnovelModel friendModel = new FriendPelnovelModel();
            friendModel.setId(currUser.getId());
            friendModel.setUserLocation(null);
            friendModel.setOpenAddress("");
            friendModel.setFullName(currUser.getFullName());
            friendModel.setPhoneNumber(currUser.getPhoneNumber());
            friendModel.setProfilePicURL(currUser.getProfilePicUrl());
            list.add(friendModel);
        }

        final int friendsNumber = list.size();
        // Uses the size of the converted list, so an empty result still sets the label, with 0 as
        // the format argument.
        activity.friendsNumberLabel.setText(activity.getString(R.string.friends_number, friendsNumber));
        if (friendsNumber > 0) {
            activity.emptyFriendsLayout.setVisibility(View.GONE);
            activity.friendsRecyclerView.setVisibility(View.VISIBLE);
            FriendClickListener listener;
            // A new adapter and layout manager are created on every load, replacing whatever the
            // recycler had.
            FriendsAdapter friendsAdapter = new FriendsAdapter(activity, list, listener = new FriendClickListener() {
            });
            activity.friendsAdapter = friendsAdapter;
            // A fixed size lets the recycler skip re-measuring itself when its items change.
            activity.friendsRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            activity.friendsRecyclerView.setLayoutManager(layoutManager);
            activity.friendsRecyclerView.setAdapter(activity.friendsAdapter);
        } else {
            activity.emptyFriendsLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the recycler's space in the layout.
            activity.friendsRecyclerView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Load failures leave all views as they were.
     */
    @Override
    public final void onFailure() {
    }

    public FriendsLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
}
