// Stand-in for RevenueCat's Kotlin callback helpers (com.revenuecat.purchases, billing): offerings come from Catalog.kt;
// a purchase ends in onError (nothing is charged or granted) unless a test granted an entitlement.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (offerings: Offerings) -> Unit
) {
    val offerings = Catalog.offerings()
    // onError is never called here; RevenueCat calls it on network or configuration failures.
    answer { onSuccess(offerings) }
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: StoreTransaction, customerInfo: CustomerInfo) -> Unit
) {
    val customerInfo = customerInfo()
    if (customerInfo.entitlements.isNotEmpty()) {
        // a test granted the customer an entitlement: the purchase goes through with it (product id without base plan)
        val transaction = StoreTransaction(listOf(packageToPurchase.product.id.substringBefore(':')))
        answer { onSuccess(transaction, customerInfo) }
        return
    }
    val error = PurchasesError("Purchase not available: no store here, ${packageToPurchase.product.id} was not bought")
    answer { onError(error, false) }
}
