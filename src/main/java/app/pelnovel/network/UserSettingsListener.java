package app.pelnovel.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ralreza.pelnovel.model.userSettingsService.UserSettingsResponse;

import callbacks.SettingsCallback;

import org.json.JSONObject;

/**
 * Reduces a settings response to success or error on the callback. No data from the response is
 * passed on.
 */
public final class UserSettingsListener implements Response.Listener<JSONObject> {

    // para parsear objetos en Json y viceversa
    public final Gson parser;
    // callback generic para resultado de request
    public final SettingsCallback callback;

    public UserSettingsListener(Gson parser, SettingsCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject response) {
        response.toString();

        // A parse failure is reported through onFailure, the same way as an error reported by the
        // server.
        try {
            // parsear response a objeto
            UserSettingsResponse data = parser.fromJson(response.toString(), UserSettingsResponse.class);

            if (!data.isError()) {
                // obtener respuesta
                this.callback.onSuccess();
            } else {
                // error reportado por servidor
                this.callback.onFailure();
            }
        } catch (Exception e) {
            // error desconocido
            this.callback.onFailure();
        }
    }
}
