package app.pelnovel.network;

import android.app.Activity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.UserModel;

import app.util.UserPreferences;

import callbacks.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login response. On success it notifies the callback and stores the raw "results"
 * JSON through the activity.
 */
public final class LoginResponseListener implements Response.Listener<JSONObject> {

    // Callback a ejecutar al obtener resultados de request
    public final LoginCallback callback;

    // Para transformar JSON a clases java
    public final Gson parser;

    // la actividad que disparo el request; se usa para guardar los datos
    // del usuario
    public final Activity activity;
    

    public LoginResponseListener(LoginCallback callback, Gson parser, Activity activity) {
        this.callback = callback;
        this.parser = parser;
        this.activity = activity;
    }

    @Override
    public final void onResponse(final JSONObject response) {
        response.toString();

        // A missing or mistyped "error", "results" or "message" key raises JSONException. That is
        // reported with onError, the same as a server error.
        try {
            boolean isError = response.getBoolean("error");

            // Gson runs before onSuccess, so a node it cannot map stops the success path. Gson
            // errors are not caught by the JSONException handler below.
            if (!isError) {
                // exito, obtener datos de usuario, transformarlos en clase y
                // guardar el json crudo
                final JSONObject nestedResponse = response.getJSONObject("results");
                final UserModel user = parser.fromJson(nestedResponse.toString(), UserModel.class);
                // onSuccess runs before the user JSON is saved, so code it triggers synchronously
                // cannot read the stored user yet.
                this.callback.onSuccess();
                UserPreferences.saveUserJson(this.activity, response.getJSONObject("results"));
            } else {
                // Error de servidor
                final String msg = response.getString("message");
                this.callback.onError();
            }
        } catch (JSONException e) {
            // error de parsing del JSON
            e.printStackTrace();
            final String msg = this.activity.getString(R.string.error_occured);
            this.callback.onError();
        }

    }
}
