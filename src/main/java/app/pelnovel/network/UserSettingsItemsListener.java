package app.pelnovel.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ralreza.pelnovel.model.userSettingsService.UserSettingsItem;
import com.ralreza.pelnovel.model.userSettingsService.UserSettingsResponse;

import java.util.List;

import callbacks.SettingsLoadListener;

import org.json.JSONObject;

/**
 * Parses a settings response and hands its result items to the notification settings screen.
 */
public final class UserSettingsItemsListener implements Response.Listener<JSONObject> {

    // para parsear objetos en Json y viceversa
    public final Gson parser;
    // callback a ejecutar luego de obtener resultados
    public final SettingsLoadListener callback;

    public UserSettingsItemsListener(Gson parser, SettingsLoadListener callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject response) {
        response.toString();
        // Server errors, parse failures and anything thrown inside applySettings are all
        // swallowed. In those cases the callback gets no call at all.
        try {
            // parsear objeto en clase java y procesarlo
            UserSettingsResponse data = parser.fromJson(response.toString(), UserSettingsResponse.class);

            // The list goes to applySettings exactly as getResults returned it.
            if (!data.isError()) {
                // obtener los ajustes de la request y enviarla a los listeners
                List<UserSettingsItem> res = data.getResults();
                this.callback.applySettings(res);
            } else {
                // fallo por error en server, no se notifica
            }
        } catch (Exception e) {
            // fallo por error desconocido, no se notifica
        }
    }
}
