/*
 * Called with the model of the row whose button was tapped; the adapter itself does not change its
 * list.
 */
package app.adapters;

import com.ralreza.pelnovel.model.UserModel;

/**
 * Row action of the blocked users list.
 */
public interface BlockedUserListener {
    void onUnblock(UserModel model);
}
