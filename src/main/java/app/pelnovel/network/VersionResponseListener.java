/*
 * Maps a version reply to a Version with Gson and passes it to onVersionLoaded, so success and
 * failure both end at the one VersionCallback.
 */
package app.pelnovel.network;

import com.android.volley.Response;
import com.ralreza.pelnovel.model.version.Version;

import com.google.gson.Gson;
import app.callbacks.VersionCallback;

import org.json.JSONObject;

public final class VersionResponseListener implements Response.Listener<JSONObject> {
    public final VersionCallback callback;
    public final Gson mapper;

    public VersionResponseListener(Gson mapper, VersionCallback callback) {
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonObject = response;

        // Mapping or callback failures go to the same callback's onVersionError with the exception
        // message, which may be null.
        try {
            // Gson works from the serialised text, so the JSONObject is turned back into a string;
            // fields Version does not declare are skipped.
            final Version version = mapper.fromJson(jsonObject.toString(), Version.class);
            callback.onVersionLoaded(version);

        } catch (Exception e) {
            callback.onVersionError(e.getMessage());
        }
    }
}
