// Stand-in for RevenueCat's Offerings, Offering and Package (com.revenuecat.purchases, billing): what the store
// offers, as Catalog.kt lists it.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings internal constructor(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

/**
 * Has no identifier or package lookup, unlike RevenueCat's Offering.
 */
data class Offering internal constructor(val availablePackages: List<Package>)

data class Package internal constructor(val product: StoreProduct)
