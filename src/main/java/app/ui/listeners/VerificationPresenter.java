package app.ui.listeners;

import app.callbacks.VerificationPresenterListener;

import com.ralreza.pelnovel.ui.activities.VerificationActivity;

/**
 * Holds a reference to {@link VerificationActivity} for verification callbacks.
 */
public final class VerificationPresenter implements VerificationPresenterListener {

    /**
     * Only stores the activity; this class overrides no listener methods.
     */
    public final VerificationActivity activity;

    public VerificationPresenter(VerificationActivity activity) {
        this.activity = activity;
    }

}
