/*
 * Click handler that sends the change-name screen's back button through the activity's normal back
 * handling, so it acts like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.ChangeNameActivity;

public final class ChangeNameBackListener implements View.OnClickListener {

    public final ChangeNameActivity activity;

    public ChangeNameBackListener(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        activity.onBackPressed();

    }
}
