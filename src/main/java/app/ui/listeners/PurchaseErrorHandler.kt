/*
 * Handles purchase errors for the premium screen by reading the log tag and message, with no other
 * effect.
 */
package app.ui.listeners

import com.revenuecat.purchases.PurchasesError
import com.ralreza.pelnovel.ui.activities.PremiumActivity

class PurchaseErrorHandler(
    private val activity: PremiumActivity
) : (PurchasesError) -> Unit {

    override fun invoke(error: PurchasesError) {
        activity.logTag
        error.message
    }
}
