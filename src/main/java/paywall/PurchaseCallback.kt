/*
 * Stores the premium flag when a purchase grants the active "pro" entitlement, and publishes the
 * outcome through the shared holder for the caller.
 */
package paywall

import app.util.UserPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.ralreza.pelnovel.ui.activities.Premium5Activity
import kotlin.jvm.internal.Ref

/**
 * Purchase answer of Premium5Activity: an active "pro" entitlement is stored as the premium status,
 * then the paywall moves on to the next screen.
 */
class PurchaseCallback(
    private val activity: Premium5Activity,
    private val success: Ref.BooleanRef
) : (StoreTransaction, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        success.element = customerInfo.entitlements["pro"]?.isActive == true
        if (success.element) {
            UserPreferences.putSecureBoolean(activity, "premiumStatus", true)
        }
        // Runs on both outcomes, so the flow moves on even without the entitlement.
        activity.openNextScreen()
    }
}
