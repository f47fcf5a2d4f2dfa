/*
 * ActivityHelper.getFriends calls exactly one: the decoded friends, or onError for an error reply
 * or failed request.
 */
package app.callback;

import com.ralreza.pelnovel.model.UserModel;

import java.util.List;

/**
 * Receives a list of users, or the failure.
 */
public interface UsersCallback {
    void onUsersLoaded(List<UserModel> users);

    void onError();
}
