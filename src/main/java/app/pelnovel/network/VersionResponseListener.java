package app.pelnovel.network;

import com.ralreza.pelnovel.model.version.Version;

import ae.i_2;
import callbacks.VersionCallback;

import org.json.JSONObject;

public final class VersionResponseListener implements w4.l_2.b_2 {
    public final VersionCallback callback;
    public final i_2 mapper;

    public VersionResponseListener(i_2 mapper, VersionCallback callback) {
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        // Mapping or callback failures go to the same callback's onError with the exception
        // message, which may be null.
        try {
            final Version version = mapper.b(jsonObject.toString(), Version.class);
            callback.onVersion(version);

        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
