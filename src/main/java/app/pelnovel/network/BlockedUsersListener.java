/*
 * Maps the blocked-users reply with Gson, appends each result's requested user to the caller's
 * list and shows that list; an error flag or any exception shows the empty state instead.
 */
package app.pelnovel.network;

import com.android.volley.Response;
import com.ralreza.pelnovel.model.getBlockedUsersService.GetBlockedUsersResponse;
import com.ralreza.pelnovel.model.getBlockedUsersService.GetBlockedUsersResultsItem;

import java.util.List;

import com.google.gson.Gson;
import app.callbacks.BlockedUsersCallback;

import org.json.JSONObject;

public final class BlockedUsersListener implements Response.Listener<JSONObject> {
    public final BlockedUsersCallback callback;
    public final Gson mapper;
    /**
     * Owned by the caller and never cleared here, so reusing one list across responses accumulates
     * users.
     */
    public final List users;

    public BlockedUsersListener(Gson mapper, List users, BlockedUsersCallback callback) {
        this.mapper = mapper;
        this.users = users;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;
        jsonObject.toString();
        try {
            GetBlockedUsersResponse blockedUsersResponse = mapper.fromJson(jsonObject.toString(), GetBlockedUsersResponse.class);
            if (!blockedUsersResponse.isError()) {
                // Example: a reply with two results adds two users, then showUsers gets the whole
                // list, including any earlier entries; null results throw into the catch.
                for (GetBlockedUsersResultsItem item: blockedUsersResponse.getResults()) {
                    users.add(item.getRequestedUser());
                }
                callback.showUsers(users);

            } else {
                blockedUsersResponse.getMessage();
                callback.showEmptyState();
            }

        } catch (Exception e) {
            e.getMessage();
            callback.showEmptyState();
        }
    }
}
