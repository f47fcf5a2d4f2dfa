/*
 * Records a completed purchase and hands control back to SpecialOfferActivity whether or not it
 * succeeded.
 */
package callbacks

import app.util.UserPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.ralreza.pelnovel.ui.activities.SpecialOfferActivity
import kotlin.jvm.internal.Ref

/**
 * Purchase answer of SpecialOfferActivity: an active "pro" entitlement is stored as the premium
 * status, then the offer continues to the next screen.
 */
class PurchaseResultCallback(
    private val activity: SpecialOfferActivity,
    private val success: Ref.BooleanRef
) : (StoreTransaction, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        // success is shared by reference, so its owner sees the outcome. A missing "pro"
        // entitlement counts as false.
        success.element = customerInfo.entitlements["pro"]?.isActive == true
        if (success.element) {
            // Only true is ever written; an inactive entitlement leaves an earlier stored value as
            // it was.
            UserPreferences.putSecureBoolean(activity, "premiumStatus", true)
        }
        activity.continueAfterPurchase()
    }
}
