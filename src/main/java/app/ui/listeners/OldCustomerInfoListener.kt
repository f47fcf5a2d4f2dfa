/*
 * Reads the customer info the purchase SDK returns for the older premium screen and sets its
 * isPremium flag from the "pro" entitlement. Errors leave the flag unchanged.
 */
package app.ui.listeners

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.ralreza.pelnovel.ui.activities.OldPremium2Activity

class OldCustomerInfoListener(
    private val activity: OldPremium2Activity
) : ReceiveCustomerInfoCallback {
    override fun onError(error: PurchasesError) {
        activity.logTag
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        val entitlement = customerInfo.entitlements["pro"]
        // A missing entitlement also yields false.
        activity.isPremium = entitlement?.isActive == true
    }
}
