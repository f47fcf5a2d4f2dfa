/*
 * Decides how the splash screen continues after a version lookup. A maintenance flag shows a
 * dialog with an exit button. A minimum version above the built-in app version shows a dialog with
 * an update button. Otherwise, and on any lookup error, it calls checkPremiumStatus. Each dialog
 * is stored in its holder object before it is shown.
 */
package app.ui.listeners

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.VersionCallback
import app.ui.dialogs.ExitClickListener
import app.ui.dialogs.MaintenanceDialogHolder
import app.ui.dialogs.UpdateClickListener
import app.ui.dialogs.UpdateDialogHolder
import clicks.ClickObservables.clicks
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.model.version.Version
import com.ralreza.pelnovel.ui.activities.SplashScreenActivity

class VersionCheckListener(
    private val activity: SplashScreenActivity
) : VersionCallback {

    override fun onVersionLoaded(data: Version) {
        // Maintenance is checked first. Neither dialog path calls checkPremiumStatus, so startup
        // stops at the dialog.
        if (data.results.isMaintenance) {
            showMaintenanceDialog()
        } else {
            if (isCurrentVersionOutdated(data.results.minVersion)) {
                showUpdateDialog()
            } else {
                activity.checkPremiumStatus()
            }
        }
    }

    override fun onVersionError(errorMessage: String) {
        // A failed lookup does not block startup.
        activity.checkPremiumStatus()
    }

    private fun showMaintenanceDialog() {
        val maintenanceBinding = activity.layoutInflater.inflate(R.layout.dialog_maintenance, null)
        MaintenanceDialogHolder.dialog = AlertDialog.Builder(activity)
            .setView(maintenanceBinding)
            .create()
            .apply {
                // Only outside taps are kept from dismissing the dialog.
                setCanceledOnTouchOutside(false)
                // Taps on the exit button are delivered to ExitClickListener through the click
                // observable.
                clicks(maintenanceBinding.findViewById<ConstraintLayout>(R.id.btnExit))
                    .subscribe(ExitClickListener(activity))
                setContentView(maintenanceBinding)
            }
        MaintenanceDialogHolder.dialog.show()
    }

    // Versions are compared as major * 10000 + minor * 100 + patch.
    private fun isCurrentVersionOutdated(minVersion: String): Boolean {
        // Example: "1.0.35" gives 10035, and a minVersion of "1.1.0" gives 10100, so the app
        // counts as outdated; an equal version does not. The ordering holds only while minor and
        // patch stay below 100. minVersion needs three numeric parts, or the indexing or toInt
        // throws.
        val splitCurrent = "1.0.35".split(".")
        val split = minVersion.split(".")
        val current = splitCurrent[0].toInt() * 10000 + splitCurrent[1].toInt() * 100 + splitCurrent[2].toInt()
        val min = split[0].toInt() * 10000 + split[1].toInt() * 100 + split[2].toInt()
        return current < min
    }

    private fun showUpdateDialog() {
        val updateVersionBinding = activity.layoutInflater.inflate(R.layout.dialog_update, null)
        UpdateDialogHolder.dialog = AlertDialog.Builder(activity)
            .setView(updateVersionBinding)
            .create()
            .apply {
                // Uses the same outside-tap rule as the maintenance dialog.
                setCanceledOnTouchOutside(false)
                // Taps on the update button are delivered to UpdateClickListener.
                clicks(updateVersionBinding.findViewById<ConstraintLayout>(R.id.btnUpdate))
                    .subscribe(UpdateClickListener(activity))
                setContentView(updateVersionBinding)
            }
        UpdateDialogHolder.dialog.show()
    }
}
