/*
 * Click handler on the verification screen that asks for location permission when it is missing,
 * and logs a "location_permission" analytics event on every tap.
 */
package app.ui.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.util.PermissionUtils;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;

public final class LocationPermissionListener implements View.OnClickListener {

    public final VerificationActivity verificationActivity;

    public LocationPermissionListener(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public final void onClick(View v) {
        // Fine and coarse location are requested together in one dialog. The answer reaches the
        // activity under VerificationActivity.REQUEST_CODE.
        if (!PermissionUtils.hasLocationPermission(verificationActivity))
            ActivityCompat.requestPermissions(verificationActivity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, VerificationActivity.REQUEST_CODE);
        // The event is logged on each tap, including when access was already granted and no dialog
        // appeared.
        verificationActivity.analytics.analytics.logEvent("location_permission", null);
    }
}
