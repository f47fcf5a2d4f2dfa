/*
 * Runs when the offerings arrive and leaves the screen unchanged when no package fits.
 */
package callbacks

import com.revenuecat.purchases.Offerings
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.ui.activities.SpecialOfferActivity

/**
 * Offerings answer of SpecialOfferActivity: the offer package is taken from the current offering
 * and its price put on the purchase button.
 */
class OfferingsResultCallback(
    private val activity: SpecialOfferActivity
) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        // With no current offering, or no package whose product id is offerPriceKey, the method
        // returns here. When several packages match, the last one wins.
        val offer = offerings.current?.availablePackages
            ?.lastOrNull { it.product.id == activity.offerPriceKey } ?: return
        activity.selectedPackage = offer
        activity.binding.purchaseButton.text =
            activity.getString(R.string.special_offer_purchase, offer.product.price.formatted)
    }
}
