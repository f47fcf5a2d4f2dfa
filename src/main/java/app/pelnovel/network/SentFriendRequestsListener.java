package app.pelnovel.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ralreza.pelnovel.model.friendRequestsService.SentFriendRequestsResponse;
import com.ralreza.pelnovel.model.friendRequestsService.SentFriendRequestsResultsItem;

import java.util.List;

import callbacks.FollowRequestsListener;

import org.json.JSONObject;

/**
 * Appends the requested users from a sent friend requests response to a caller-owned list, then
 * shows that list.
 */
public final class SentFriendRequestsListener implements Response.Listener<JSONObject> {

    // parsear los resultados de server a clases java y viceversa
    public final Gson parser;
    // lista fuera del scope a la que se agregan los resultados
    public final List requestedUsers;
    // callback a ejecutar al obtener todos los resultados
    public final FollowRequestsListener callback;

    /**
     * The list is kept by reference and never cleared here, so each response adds to whatever
     * earlier responses left.
     */
    public SentFriendRequestsListener(Gson parser, List lista, FollowRequestsListener callback) {
        this.parser = parser;
        this.requestedUsers = lista;
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject response) {
        response.toString();

        try {
            // parsear request y traducirla en la clase que representa toda la request
            SentFriendRequestsResponse data = parser.fromJson(response.toString(), SentFriendRequestsResponse.class);

            // On a server error or any exception the empty state is shown, even if the list
            // already holds users.
            if (!data.isError()) {
                // agregar los usuarios solicitados a la lista
                List<SentFriendRequestsResultsItem> requests = data.getResults();

                // Adds one user per request item, in response order, with no de-duplication. For
                // example, two responses of 3 items each leave 6 entries.
                for (SentFriendRequestsResultsItem item : requests) requestedUsers.add(item.getRequestedUser());

                // enviar toda la lista en callback a listener
                this.callback.showRequests(requestedUsers);
            } else {
                // error en server, no hay usuarios que mostrar
                this.callback.showEmptyState();
            }
        } catch (Exception e) {
            // error desconocido, no hay usuarios que mostrar
            this.callback.showEmptyState();
        }
    }
}
