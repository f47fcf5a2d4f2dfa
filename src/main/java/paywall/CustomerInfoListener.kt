/*
 * Closes the restore flow of the paywall: success refreshes the premium flag and ends the pending
 * restore, while failure only takes down the loading dialog.
 */
package paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.ralreza.pelnovel.api.AppController
import com.ralreza.pelnovel.ui.activities.Premium4Activity
import dialogs.AppDialogs

/**
 * Customer info answer of Premium4Activity (restore and the restore dialog): isPremiumUser follows
 * the "pro" entitlement, and the pending restore is over, so its dialog closes.
 */
class CustomerInfoListener(
    private val activity: Premium4Activity
) : ReceiveCustomerInfoCallback {

    override fun onReceived(customerInfo: CustomerInfo) {
        // An absent "pro" entitlement sets false, so a restore can also turn the flag off.
        activity.isPremiumUser = customerInfo.entitlements["pro"]?.isActive == true
        // Cleared only on success, so after an error the restore stays pending.
        AppController.shouldRestorePurchase = false
        AppDialogs.hideLoading()
    }

    /**
     * isPremiumUser keeps its value; the dialog closes.
     */
    override fun onError(error: PurchasesError) {
        AppDialogs.hideLoading()
    }
}
