/*
 * Maps the current offering onto the screen: each of the view's three package fields gets the
 * package whose product id matches, and each price text gets that package's formatted price.
 * Selection runs last, once the fields hold their packages.
 */
package hf

import com.revenuecat.purchases.Offerings
import com.ralreza.pelnovel.ui.PremiumView

/**
 * Offerings answer of PremiumView: its three packages are taken from the current offering by their
 * product ids, their prices shown, and the best offer is preselected.
 */
class OfferingsCallback(
    private val view: PremiumView
) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        // No current offering ends the call here, so the packages, prices and selection stay as
        // they were.
        val packages = offerings.current?.availablePackages ?: return
        view.monthPackage = PremiumView.findPackage(view.monthlyProductId, packages)
        view.bestOfferPackage = PremiumView.findPackage(view.weeklyProductId, packages)
        view.annualPackage = PremiumView.findPackage(view.yearlyProductId, packages)
        view.monthlyPriceText.text = view.monthPackage?.product?.price?.formatted
        view.bestOfferPriceText.text = view.bestOfferPackage?.product?.price?.formatted
        view.yearlyPriceText.text = view.annualPackage?.product?.price?.formatted
        view.selectPackage(1)
    }
}
