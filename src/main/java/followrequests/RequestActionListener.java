/*
 * One callback, given the user whose request row was clicked.
 */
package followrequests;

import com.ralreza.pelnovel.model.UserModel;

/**
 * Row action of the sent follow requests list.
 */
public interface RequestActionListener {
    void onRemove(UserModel model);
}
