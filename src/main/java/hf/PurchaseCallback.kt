/*
 * Turns a finished purchase into the stored premium flag and then leaves the paywall. The outcome
 * also goes into a shared boolean holder, so the code that built the callback can read it
 * afterwards.
 */
package hf

import app.util.UserPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.ralreza.pelnovel.ui.PremiumView
import kotlin.jvm.internal.Ref

/**
 * Purchase answer of PremiumView: an active "pro" entitlement is stored as the premium status, then
 * the main or the verification screen opens.
 */
class PurchaseCallback(
    private val view: PremiumView,
    private val success: Ref.BooleanRef
) : (StoreTransaction, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        // A missing "pro" entitlement counts as false, as does an inactive one.
        success.element = customerInfo.entitlements["pro"]?.isActive == true
        if (success.element) {
            UserPreferences.putSecureBoolean(view.context, "premiumStatus", true)
        }
        // Reached on both outcomes, so the next screen opens even without the entitlement.
        view.openHomeOrVerification()
    }
}
