// Stand-in data for RevenueCat's offerings (com.revenuecat.purchases, billing): the offerings and products the app's
// paywalls name, with plain prices. "default" is the current offering.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

internal object Catalog {
    private const val CURRENT = "default"

    private val products = linkedMapOf(
        CURRENT to listOf(
            "com.ralreza.pelnovel.subs_week:p1w" to "\$4.99",
            "com.ralreza.pelnovel.subs_yearly:yearlylookaprice" to "\$39.99",
            "com.ralreza.pelnovel.subs.direct.weekly:weekly" to "\$5.99",
            "com.ralreza.pelnovel.subs_monthly:monthlypro" to "\$9.99",
            "com.ralreza.pelnovel.subs_monthly_trial:monthlyprotrial" to "\$9.99",
            "com.ralreza.pelnovel.subs_weekly:weeklypro" to "\$4.99",
            "com.ralreza.pelnovel.subs_yearly_offer:offerbestprice" to "\$29.99",
            "com.ralreza.pelnovel.subs_monthly_avg:offermonthlyprice" to "\$6.99"
        ),
        "com.ralreza.pelnovel.weekly" to listOf(
            "com.ralreza.pelnovel.subs.direct.weekly:weekly" to "\$5.99"
        )
    )

    fun offerings(): Offerings {
        val all = products.mapValues { (_, offered) ->
            Offering(offered.map { (id, price) -> Package(StoreProduct(id, Price(price))) })
        }
        // The current offering is fixed to "default" here; in RevenueCat, current is whichever
        // offering the dashboard marks.
        return Offerings(all[CURRENT], all)
    }
}
