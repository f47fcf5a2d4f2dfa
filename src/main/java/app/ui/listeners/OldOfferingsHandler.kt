/*
 * When a current offering exists, flags the older premium screen as able to purchase, stores that
 * offering's packages, shows the subscribe button and makes the description text scrollable.
 * Without a current offering, nothing on screen changes.
 */
package app.ui.listeners

import android.text.method.ScrollingMovementMethod
import androidx.core.view.isVisible
import com.revenuecat.purchases.Offerings
import com.ralreza.pelnovel.ui.activities.OldPremium2Activity

class OldOfferingsHandler(
    private val activity: OldPremium2Activity
) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        activity.logTag
        offerings.all.size

        if (offerings.current != null) {
            activity.canPurchase = true
            // Display current offering with offerings.current
            val offering = offerings.current!!
            activity.packages = offering.availablePackages
            val packages = activity.packages!!
            activity.binding.btnSubscribe.isVisible = true
            packages[0].product.price.formatted
            // ScrollingMovementMethod lets the description TextView scroll text taller than
            // itself.
            activity.binding.txtDescription.movementMethod = ScrollingMovementMethod()
        } else {
            activity.logTag
        }

    }
}
