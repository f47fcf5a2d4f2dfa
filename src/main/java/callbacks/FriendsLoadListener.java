/*
 * There is no failure method, only a list or the empty state.
 */
package callbacks;

import com.ralreza.pelnovel.model.UserModel;

import java.util.List;

/**
 * Receives the friends list, or the empty state.
 */
public interface FriendsLoadListener {
    void showFriends(List<UserModel> friends);

    void showEmptyFriends();
}
