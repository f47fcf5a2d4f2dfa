package app.pelnovel.network;

import app.ui.listeners.BlockedUsersPresenter;

import com.ralreza.pelnovel.model.getBlockedUsersService.GetBlockedUsersResponse;
import com.ralreza.pelnovel.model.getBlockedUsersService.GetBlockedUsersResultsItem;

import java.util.List;

import ae.i_2;
import callbacks.BlockedUsersView;

import org.json.JSONObject;

/**
 * Fills the given users list from a blocked-users reply and shows it; every failure path shows the
 * empty state instead.
 */
public final class BlockedUsersListener implements w4.l_2.b_2 {
    public final BlockedUsersView callback;
    public final i_2 mapper;
    public final List users;

    public BlockedUsersListener(i_2 mapper, List users, BlockedUsersView callback) {
        this.mapper = mapper;
        this.users = users;
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        try {
            GetBlockedUsersResponse blockedUsersResponse = mapper.b(jsonObject.toString(), GetBlockedUsersResponse.class);
            if (!blockedUsersResponse.isError()) {
                // Items are appended, not replaced, so a reused list keeps earlier entries; a null
                // results list throws and ends in the empty state.
                for (GetBlockedUsersResultsItem item: blockedUsersResponse.getResults()) {
                    users.add(item.getRequestedUser());
                }
                ((BlockedUsersPresenter) callback).showUsers(users);

            } else {
                blockedUsersResponse.getMessage();
                ((BlockedUsersPresenter) callback).showEmptyState();
            }

        } catch (Exception e) {
            e.getMessage();
            ((BlockedUsersPresenter) callback).showEmptyState();
        }
    }
}
