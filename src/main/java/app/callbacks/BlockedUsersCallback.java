/*
 * Either a list to display, or a call to show the empty state instead of a list.
 */
package app.callbacks;

import com.ralreza.pelnovel.model.UserModel;

import java.util.List;

/**
 * Receives the blocked users, or the empty state.
 */
public interface BlockedUsersCallback {
    void showUsers(List<UserModel> users);

    void showEmptyState();
}
