/*
 * ActivityHelper.getFriends calls one per request: the decoded active friends, or onFailure.
 */
package app.callbacks;

import com.ralreza.pelnovel.model.UserModel;

import java.util.List;

/**
 * Receives the friends list, or the failure.
 */
public interface FriendsListListener {
    void onFriendsLoaded(List<UserModel> friends);

    void onFailure();
}
