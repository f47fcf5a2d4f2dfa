/*
 * Records a purchase's entitlement result in the shared holder and in secure preferences. It then
 * leaves the campaign screen whether or not the entitlement came through.
 */
package paywall

import app.util.UserPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.ralreza.pelnovel.ui.activities.PremiumCampaignActivity
import kotlin.jvm.internal.Ref

/**
 * Purchase answer of PremiumCampaignActivity: an active "pro" entitlement is stored as the premium
 * status, then the main screen opens.
 */
class CampaignPurchaseCallback(
    private val activity: PremiumCampaignActivity,
    private val success: Ref.BooleanRef
) : (StoreTransaction, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        // True only when the "pro" entitlement exists and is active; the holder lets the caller
        // read the outcome after this returns.
        success.element = customerInfo.entitlements["pro"]?.isActive == true
        if (success.element) {
            UserPreferences.putSecureBoolean(activity, "premiumStatus", true)
        }
        activity.openMainScreen()
    }
}
