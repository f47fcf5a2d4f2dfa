package app.pelnovel.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ralreza.pelnovel.model.verificationServices.VerificationIntegrationResponse;

import callbacks.PlatformsListener;

import org.json.JSONObject;

/**
 * Parses a verification integration response and passes the whole object to the platforms screen.
 */
public final class VerificationListener implements Response.Listener<JSONObject> {

    // para parsear objetos en Json y viceversa
    public final Gson parser;
    // callback generic para resultado de request
    public final PlatformsListener callback;

    public VerificationListener(Gson parser, PlatformsListener callback) {
        this.parser = parser;
        this.callback = callback;
    }
    @Override
    public final void onResponse(final JSONObject response) {
        // response recibido de server - podria no ser exitoso
        response.toString();
        // No error flag is checked, so any reply that Gson can map goes to showPlatforms. Every
        // exception here is dropped.
        try {

            // parsear de JSON a clase java
            VerificationIntegrationResponse data = parser.fromJson(response.toString(), VerificationIntegrationResponse.class);

            this.callback.showPlatforms(data);

        } catch (Exception e) {
            // error desconocido, no se notifica
        }
    }
}
