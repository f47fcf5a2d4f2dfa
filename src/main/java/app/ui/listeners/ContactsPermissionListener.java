/*
 * Click handler on the verification screen that asks for permission to read contacts when it has
 * not yet been granted, and logs a "contact_permission" analytics event on every tap.
 */
package app.ui.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.util.PermissionUtils;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class ContactsPermissionListener implements View.OnClickListener {

    public final VerificationActivity verificationActivity;

    public ContactsPermissionListener(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public final void onClick(View v) {
        // The request is made only when the check fails. The answer comes back to the activity
        // under request code 3, so the activity's result handling must use that same code.
        if (!PermissionUtils.hasContactsPermission(verificationActivity))
            ActivityCompat.requestPermissions(verificationActivity, new String[]{
                    Manifest.permission.READ_CONTACTS
            }, 3);
        // This runs whether or not a request was made, so a tap after access was already granted
        // is still logged.
        verificationActivity.analytics.analytics.logEvent("contact_permission", null);
    }
}
