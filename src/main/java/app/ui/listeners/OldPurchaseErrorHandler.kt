/*
 * Handles purchase errors for the older premium screen by reading the log tag and the error
 * message, with no other effect.
 */
package app.ui.listeners

import com.revenuecat.purchases.PurchasesError
import com.ralreza.pelnovel.ui.activities.OldPremium2Activity

class OldPurchaseErrorHandler(
    private val activity: OldPremium2Activity
) : (PurchasesError) -> Unit {

    override fun invoke(error: PurchasesError) {
        activity.logTag
        error.message
    }
}
