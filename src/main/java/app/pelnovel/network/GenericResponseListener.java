package app.pelnovel.network;

import com.android.volley.Response;

import callbacks.GenericCallback;

import org.json.JSONObject;

/**
 * Reads the "error" flag but notifies the callback in neither case.
 */
public final class GenericResponseListener implements Response.Listener<JSONObject> {

    // Callback a ejecutar al procesar todo el resultado
    public final GenericCallback callback;

    public GenericResponseListener(GenericCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject response) {
        response.toString();
        // Every exception is caught, including one from a missing key, so this listener never
        // throws back to Volley.
        try {
            final boolean error = response.getBoolean("error");

            if (!error) {
                // exito, no se notifica al callback
            } else {
                // msg reportado por servidor, no se notifica
                String msg = response.getString("message");
            }

        } catch (Exception e) {
            // error desconocido, no se notifica
        }
    }
}
