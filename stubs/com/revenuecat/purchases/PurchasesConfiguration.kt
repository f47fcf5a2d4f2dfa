// Stand-in for RevenueCat's PurchasesConfiguration (com.revenuecat.purchases, billing): what Purchases.configure takes.
// The API key names an account on RevenueCat's server, which can't be had here, so only the context is kept.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(internal val context: Context) {

    class Builder(private val context: Context, apiKey: String) {
        fun build() = PurchasesConfiguration(context)
    }
}
