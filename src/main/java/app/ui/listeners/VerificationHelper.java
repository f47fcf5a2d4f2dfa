/*
 * Holds a final VerificationActivity reference as a VerificationHelperListener; the class adds no
 * methods or behavior of its own.
 */
package app.ui.listeners;

import app.callbacks.VerificationHelperListener;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

/**
 * Holds the {@link VerificationActivity} for verification callbacks.
 */
public final class VerificationHelper implements VerificationHelperListener {

    public final VerificationActivity activity;

    public VerificationHelper(VerificationActivity activity) {
        this.activity = activity;
    }
}
