/*
 * Picks the campaign's one offer out of the current offering, and unlocks buying only once that
 * package and its price are on screen.
 */
package paywall

import com.revenuecat.purchases.Offerings
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.ui.activities.PremiumCampaignActivity

/**
 * Offerings answer of PremiumCampaignActivity: the offer package is taken from the current
 * offering, its price shown, and buying is allowed.
 */
class CampaignOfferingsCallback(
    private val activity: PremiumCampaignActivity
) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        // If several packages share the product id, lastOrNull keeps the last one. No match, or no
        // current offering, returns early and leaves purchaseReady unchanged.
        val offer = offerings.current?.availablePackages
            ?.lastOrNull { it.product.id == activity.offerProductId } ?: return
        activity.offerPackage = offer
        activity.binding.tvOfferPrice.text =
            activity.getString(R.string.campaign_offer_price, offer.product.price.formatted)
        activity.purchaseReady = true
    }
}
