// Stand-in for RevenueCat's PurchasesError (com.revenuecat.purchases, billing): why a call failed.
package com.revenuecat.purchases

/**
 * No error code, unlike RevenueCat's.
 */
data class PurchasesError internal constructor(val message: String)
