package app.pelnovel.network;

import com.android.volley.Response;

import app.map.CallbackAdapter;
import app.map.SettingsFragment;

import callbacks.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "error" flag and, only on success, logs the user out.
 */
public final class BooleanResponseListener implements Response.Listener<JSONObject> {

    // callback para terminar proceso de request
    public final ResultCallback callback;

    public BooleanResponseListener(ResultCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void onResponse(final JSONObject response) {
        response.toString();

        try {
            final boolean error = response.getBoolean("error");

            // The callback must be a CallbackAdapter that holds the settings fragment. On a
            // server error or a missing "error" key, logout does not run.
            if (!error) {
                // exito: cerrar sesion
                SettingsFragment.logOut(((CallbackAdapter) this.callback).callback.fragment);
            } else {
                // el mensaje de error del servidor no se notifica
                final String msg = response.getString("message");
            }
        } catch (JSONException e) {
            // error de parsing, no se notifica
        }
    }
}
