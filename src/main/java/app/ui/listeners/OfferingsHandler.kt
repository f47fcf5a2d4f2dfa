/*
 * Fills the premium screen from the offerings the purchase SDK returns. The first package of the
 * offering keyed "com.ralreza.pelnovel.weekly" becomes the weekly package and the default
 * selection. When a current offering exists, its packages are stored, the subscribe button is
 * shown, and the body and cancel texts are formatted with package prices.
 */
package app.ui.listeners

import androidx.core.view.isVisible
import com.revenuecat.purchases.Offerings
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.ui.activities.PremiumActivity

class OfferingsHandler(
    private val activity: PremiumActivity
) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        activity.logTag
        offerings.all.size

        val base = offerings["com.ralreza.pelnovel.weekly"]
        activity.weeklyWithoutTrialPackage = base!!.availablePackages[0]

        activity.selectedPackage = activity.weeklyWithoutTrialPackage

        if (offerings.current != null) {
            // This flag is set before the view updates, so it stays true even if the try block
            // below throws.
            activity.packagesReady = true
            // Display current offering with offerings.current
            val offering = offerings.current!!
            activity.packages = offering.availablePackages
            val packages = activity.packages
            try {
                activity.binding.btnSubscribe.isVisible = true
                // The body shows the selected package's price, which is still the weekly package
                // set above.
                activity.binding.body.text = String.format(
                    activity.resources.getString(R.string.premiumDesc6),
                    activity.selectedPackage.product.price.formatted
                )
                // This uses the current offering's second package, so one with fewer packages
                // throws here. The catch then leaves the button and body as already set.
                activity.binding.cancel.text = String.format(
                    activity.resources.getString(R.string.premiumDesc8),
                    packages[1].product.price.formatted
                )
            } catch (e: Exception) {
                e.message
            }
        } else {
            activity.logTag
        }

    }
}
