// Stand-in for RevenueCat's CustomerInfo and EntitlementInfo (com.revenuecat.purchases, billing): the entitlements a
// customer holds. Nothing can be bought here, so it holds none unless a test granted one.
package com.revenuecat.purchases

/**
 * Only active entitlements appear here; RevenueCat's also lists inactive ones.
 */
class CustomerInfo internal constructor(val entitlements: Map<String, EntitlementInfo>)

class EntitlementInfo internal constructor(val isActive: Boolean)
