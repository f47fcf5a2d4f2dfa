/*
 * FriendRequestsActivity and MainActivity.setupBadges both treat an empty list in showRequests
 * like showEmptyState.
 */
package callbacks;

import com.ralreza.pelnovel.model.UserModel;

import java.util.List;

/**
 * Receives a list of users from a friend request list, or the empty state.
 */
public interface FollowRequestsListener {
    void showRequests(List<UserModel> requests);

    void showEmptyState();
}
