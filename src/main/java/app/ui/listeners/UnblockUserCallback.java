/*
 * Result of an unblock request from the blocked users list. Success removes the user from the
 * shared list, refreshes the activity's adapter and shows the empty layout once no users remain;
 * failure changes nothing.
 */
package app.ui.listeners;

import android.view.View;

import app.callbacks.RequestCallback;
import com.ralreza.pelnovel.model.UserModel;

import java.util.List;

public final class UnblockUserCallback implements RequestCallback {
    public final List<UserModel> users;
    public final BlockedUsersPresenter presenter;
    public final UserModel model;

    public UnblockUserCallback(List<UserModel> users, BlockedUsersPresenter presenter, UserModel model) {
        this.users = users;
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onSuccess() {
        // remove(Object) drops the first element equal to model; if none matches, the list stays
        // unchanged.
        users.remove(model);
        presenter.activity.blockedUsersAdapter.notifyDataSetChanged();
        if (users.size() == 0) {
            presenter.activity.emptyBlockedUsersLayout.setVisibility(View.VISIBLE);
            presenter.activity.blockedUsersLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure() {

    }
}
