/*
 * Keeps at most one loading dialog open, in a process-wide field that show sets and hideLoading
 * clears.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * The paywalls' loading dialog: show() puts up the message and asks RevenueCat for the customer
 * info, whose callback closes it with hideLoading(). One dialog at a time.
 */
object AppDialogs {
    private var loading: AlertDialog? = null

    fun show(activity: Activity, message: String, callback: ReceiveCustomerInfoCallback) {
        // Closes any earlier dialog first, so a second show never leaves an unreachable dialog on
        // screen.
        hideLoading()
        // Not cancelable, so the back key cannot close it; only hideLoading can.
        loading = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .show()
        // The request starts after the dialog is up, and the callback is expected to call
        // hideLoading.
        Purchases.sharedInstance.getCustomerInfo(callback)
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }
}
