package app.pelnovel.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ralreza.pelnovel.model.UserModel;

import callbacks.Binder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a user profile response and binds its "results" object to a message row.
 */
public final class UserProfileListener implements Response.Listener<JSONObject> {

    // Callback para ejecutar operacion luego de cargar resultados
    public final Binder callback;

    // para parsear los resultados a clases
    public final Gson parser;

    public UserProfileListener(Binder callback, Gson parser) {
        this.callback = callback;
        this.parser = parser;
    }


    @Override
    public final void onResponse(JSONObject response) {
        response.toString();

        // Only JSONException is caught here. Exceptions from Gson reach Volley.
        try {
            boolean isError = response.getBoolean("error");

            // Only the "results" node goes through Gson. On a server error the row is not bound.
            if (!isError) {
                // exito, transformar nodo de resultados en clase
                JSONObject nodo = response.getJSONObject("results");
                UserModel user = parser.fromJson(nodo.toString(), UserModel.class);
                this.callback.bind(user);
            } else {
                // error de servidor, no se notifica
                String msg = response.getString("message");
            }
        } catch (JSONException e) {
            // error desconocido, error de parsing, no se notifica
        }
    }
}
