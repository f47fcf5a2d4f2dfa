/*
 * Fills the plan tiles once offerings arrive. Three package fields are matched by product id in
 * the current offering and their prices go into the tile texts. Only then is buying enabled and
 * the selection redrawn.
 */
package paywall

import com.revenuecat.purchases.Offerings
import com.ralreza.pelnovel.ui.activities.Premium5Activity

/**
 * Offerings answer of Premium5Activity: the three plans are taken from the current offering by
 * their product ids, their prices shown on the tiles, and the preselected plan is applied.
 */
class OfferingsCallback(
    private val activity: Premium5Activity
) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        val packages = offerings.current?.availablePackages ?: return
        // Each field gets the package matching the id passed beside it; an id with no match leaves
        // that field null.
        activity.monthlyPackage = Premium5Activity.findPackageById(activity.weeklyProductId, packages)
        activity.trialPackage = Premium5Activity.findPackageById(activity.monthlyTrialProductId, packages)
        activity.yearlyPackage = Premium5Activity.findPackageById(activity.yearlyProductId, packages)
        // A null package sets its tile text to null, so that tile shows no price.
        activity.binding.packageText1.text = activity.monthlyPackage?.product?.price?.formatted
        activity.binding.packageText2.text = activity.trialPackage?.product?.price?.formatted
        activity.binding.packageText3.text = activity.yearlyPackage?.product?.price?.formatted
        // Set even when some packages came back null.
        activity.canPurchase = true
        activity.updatePackageSelection()
    }
}
