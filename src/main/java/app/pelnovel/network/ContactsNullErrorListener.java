/*
 * Error handler for contacts requests that ignores every error: onError returns at once, so a
 * failed request produces no callback call and no message.
 */
package app.pelnovel.network;

import app.callbacks.ContactsListener;
import callbacks.ErrorCallback;

/**
 * Swallows errors for contacts requests. The callback is stored but never called.
 */
public final class ContactsNullErrorListener implements ErrorCallback {
    // Callback a ejecutar luego de procesar el error
    public final ContactsListener callback;

    public ContactsNullErrorListener(ContactsListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String errorMessage) {
        // el error no se notifica al callback
    }
}
