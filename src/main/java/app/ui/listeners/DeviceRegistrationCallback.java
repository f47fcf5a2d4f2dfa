/*
 * Receives the outcome of registering the device but does nothing in either case, so neither
 * success nor failure changes the VerificationActivity it holds.
 */
package app.ui.listeners;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

import callbacks.VerificationCallback;

/**
 * Result of registering this device's push subscription; the verification screen goes on either
 * way.
 */
public final class DeviceRegistrationCallback implements VerificationCallback {

    public final VerificationActivity activity;

    public DeviceRegistrationCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
    }
}
