package app.pelnovel.network;

import callbacks.ErrorCallback;
import callbacks.SettingsLoadListener;

/**
 * Swallows errors for settings item requests. The callback is stored but never invoked.
 */
public final class NullErrorListener implements ErrorCallback {

    // callback a ejecutar una vez procesado el error
    public final SettingsLoadListener callback;

    public NullErrorListener(SettingsLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        // el error no se notifica al callback
    }
}
