package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.SettingsItemsCallback;

/**
 * Swallows errors for settings item requests. The callback is stored but never invoked.
 */
public final class NullErrorListener implements ErrorCallback {

    // callback a ejecutar una vez procesado el error
    public final SettingsItemsCallback callback;

    public NullErrorListener(SettingsItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        // el error no se notifica al callback
    }
}
