// Stand-in for RevenueCat's StoreProduct, Price and StoreTransaction (com.revenuecat.purchases.models, billing): a
// product as Catalog.kt lists it, and the transaction a purchase would give (never made here: purchases fail).
package com.revenuecat.purchases.models

data class StoreProduct internal constructor(val id: String, val price: Price)

/**
 * Only the formatted text; RevenueCat's Price also has the amount and currency code.
 */
data class Price internal constructor(val formatted: String)

class StoreTransaction internal constructor(val productIds: List<String>)
