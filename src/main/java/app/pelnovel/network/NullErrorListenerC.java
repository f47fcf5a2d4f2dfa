package app.pelnovel.network;

import callbacks.ContactsCallback;
import callbacks.ErrorCallback;

/**
 * Swallows errors for contacts requests. The callback is stored but never called.
 */
public final class NullErrorListenerC implements ErrorCallback {
    // Callback a ejecutar luego de procesar el error
    public final ContactsCallback callback;

    public NullErrorListenerC(ContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        // el error no se notifica al callback
    }
}
