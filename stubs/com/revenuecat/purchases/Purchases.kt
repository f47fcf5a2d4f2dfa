// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases, billing): no store or RevenueCat server can be had
// here, so it answers unpaid. Offerings come from Catalog.kt, a purchase ends in an error and grants nothing, and
// customer info has no active entitlement; only a test's own call, grantEntitlementForTest, may grant one (a purchase
// then goes through with it). Answers arrive on the main thread after the call returns, as the SDK's do.
package com.revenuecat.purchases

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor(private val context: Context) {
    /**
     * Attributes are only kept in this map; RevenueCat's SDK sends them to its server.
     */
    private val subscriberAttributes = HashMap<String, String?>()
    private val activeEntitlements = HashSet<String>()

    fun collectDeviceIdentifiers() {
        subscriberAttributes["\$androidId"] =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun setAppsflyerID(appsflyerID: String?) {
        subscriberAttributes["\$appsflyerId"] = appsflyerID
    }

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
        subscriberAttributes["\$firebaseAppInstanceId"] = firebaseAppInstanceID
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val customerInfo = customerInfo()
        // onError is never called here; RevenueCat calls it when customer info can't be fetched.
        answer { callback.onReceived(customerInfo) }
    }

    internal fun customerInfo() = CustomerInfo(activeEntitlements.associateWith { EntitlementInfo(true) })

    internal fun answer(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            sharedInstance = Purchases(configuration.context.applicationContext)
            return sharedInstance
        }

        /** For tests only: the configured customer now holds [entitlement], as a paid subscription would give. */
        @JvmStatic
        fun grantEntitlementForTest(entitlement: String) {
            sharedInstance.activeEntitlements.add(entitlement)
        }
    }
}
