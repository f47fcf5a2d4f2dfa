/*
 * Logs a failed offerings request under the tag given at construction.
 */
package fh

import android.util.Log
import com.revenuecat.purchases.PurchasesError

/**
 * Error side of the paywalls' offerings requests: the error is logged under the screen's tag, and
 * the screen keeps the prices of its layout and buys nothing.
 */
class OfferingsErrorHandler(
    private val tag: String
) : (PurchasesError) -> Unit {

    /**
     * Only logs; nothing is retried and no view changes.
     */
    override fun invoke(error: PurchasesError) {
        Log.e(tag, "getOfferings: ${error.message}")
    }
}
