/*
 * Builds a subscription paywall: it inflates the premium layout, starts an offerings request
 * through OfferingsCallback, and lets the user choose one of three package tiles. selectPackage
 * copies the chosen tile's package into selectedPackage, and purchaseSelectedPackage reads that
 * field, so nothing is bought until a tile has been tapped while its package is non-null. Restore
 * asks the purchases SDK for current customer info. On an active "pro" entitlement it stores
 * premiumStatus and leaves for verification or the main screen. findPackage is a static lookup
 * that matches a package by its product id.
 */
package com.ralreza.pelnovel.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.UserPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.ui.activities.MainActivity
import com.ralreza.pelnovel.ui.activities.VerificationActivity
import com.ralreza.pelnovel.ui.activities.WebViewActivity
import fh.OfferingsErrorHandler
import hf.OfferingsCallback
import hf.PurchaseCallback
import kotlin.jvm.internal.Ref

class PremiumView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Product id strings of the form findPackage compares against each package's product.id.
     */
    val monthlyProductId = "com.ralreza.pelnovel.subs_monthly_trial:monthlyprotrial"
    val weeklyProductId = "com.ralreza.pelnovel.subs.direct.weekly:weekly"
    val yearlyProductId = "com.ralreza.pelnovel.subs_yearly:yearlylookaprice"

    var vibrationHandler: Handler? = null
    var vibrationRunnable: Runnable? = null

    /**
     * Start null; selectPackage reads them, so a tile tapped before its package is assigned leaves
     * selectedPackage null and the continue button does nothing.
     */
    var monthPackage: Package? = null
    var bestOfferPackage: Package? = null
    var annualPackage: Package? = null
    var selectedPackage: Package? = null

    val continueButton: Button
    val bestOfferLayout: ConstraintLayout
    val monthLayout: ConstraintLayout
    val annualLayout: ConstraintLayout

    val monthlyPriceText: AppCompatTextView
    val monthlyOldPriceText: AppCompatTextView

    val bestOfferPriceText: AppCompatTextView

    val yearlyPriceText: AppCompatTextView
    val yearlyOldPriceText: AppCompatTextView

    val monthSaveLayout: ConstraintLayout
    val annualSaveLayout: ConstraintLayout
    val mostPopularText: AppCompatTextView

    init {
        orientation = VERTICAL

        // Attaching to this view makes the layout's widgets children of this LinearLayout, which
        // the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_premium, this, true)

        continueButton = findViewById(R.id.btnContinue)
        bestOfferLayout = findViewById(R.id.lytPackageBestOffer)
        monthLayout = findViewById(R.id.lytPackageMonth)
        annualLayout = findViewById(R.id.lytPackageAnnual)

        val privacyPolicy: AppCompatTextView = findViewById(R.id.btnPrivacyPolicy)
        val termsOfUse: AppCompatTextView = findViewById(R.id.btnTermsofUse)
        val restore: AppCompatTextView = findViewById(R.id.btnRestore)

        monthlyPriceText = findViewById(R.id.tvPriceMonthly)
        monthlyOldPriceText = findViewById(R.id.tvOldPriceMonthly)
        bestOfferPriceText = findViewById(R.id.tvPriceBestOffer)
        yearlyPriceText = findViewById(R.id.tvPriceYearly)
        yearlyOldPriceText = findViewById(R.id.tvOldPriceYearly)

        monthSaveLayout = findViewById(R.id.lytMonthSave)
        annualSaveLayout = findViewById(R.id.lytAnnualSave)

        mostPopularText = findViewById(R.id.lytMostPopular)

        // The request finishes asynchronously, so it can still be pending while the listeners
        // below are wired and tapped.
        getPackages()

        continueButton.setOnClickListener { purchaseSelectedPackage() }
        // Tile indices: 0 is month, 1 is best offer, 2 is annual.
        monthLayout.setOnClickListener { selectPackage(0) }
        bestOfferLayout.setOnClickListener { selectPackage(1) }
        annualLayout.setOnClickListener { selectPackage(2) }

        privacyPolicy.setOnClickListener { openWebUrl("https://app.example/privacy.html") }
        termsOfUse.setOnClickListener { openWebUrl("https://app.example/terms.html") }
        restore.setOnClickListener {
            // Only an active "pro" entitlement acts. An inactive or missing one, or an error,
            // leaves the screen as it is.
            Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    // The == true comparison treats a missing entitlement the same as an inactive
                    // one.
                    if (customerInfo.entitlements["pro"]?.isActive == true) {
                        UserPreferences.putSecureBoolean(context, "premiumStatus", true)
                        openHomeOrVerification()
                    }
                }

                override fun onError(error: PurchasesError) {}
            })
        }
    }

    private fun getActivity(): Activity? {
        // Null when the view's context is not an Activity, which turns purchase and navigation
        // into no-ops.
        return context as? Activity
    }

    private fun getPackages() {
        // This view is handed to the callback, and the error handler gets a tag string.
        Purchases.sharedInstance.getOfferingsWith(OfferingsErrorHandler("PremiumView"), OfferingsCallback(this))
    }

    /**
     * Clears every tile and save badge first, so exactly one tile ends highlighted. For example, 2
     * highlights the annual tile and its badge and selects annualPackage. The best-offer tile has
     * no save badge. Any value outside 0..2 leaves every tile unselected and selectedPackage
     * unchanged.
     */
    fun selectPackage(which: Int) {
        monthLayout.setBackgroundResource(R.drawable.bg_premium_package_unselect)
        bestOfferLayout.setBackgroundResource(R.drawable.bg_premium_package_unselect)
        annualLayout.setBackgroundResource(R.drawable.bg_premium_package_unselect)
        monthSaveLayout.setBackgroundResource(R.drawable.bg_premium_save_unselect)
        annualSaveLayout.setBackgroundResource(R.drawable.bg_premium_save_unselect)
        when (which) {
            0 -> {
                monthLayout.setBackgroundResource(R.drawable.bg_premium_package_select)
                monthSaveLayout.setBackgroundResource(R.drawable.bg_premium_save_select)
                selectedPackage = monthPackage
            }
            1 -> {
                bestOfferLayout.setBackgroundResource(R.drawable.bg_premium_package_select)
                selectedPackage = bestOfferPackage
            }
            2 -> {
                annualLayout.setBackgroundResource(R.drawable.bg_premium_package_select)
                annualSaveLayout.setBackgroundResource(R.drawable.bg_premium_save_select)
                selectedPackage = annualPackage
            }
        }
    }

    fun openHomeOrVerification() {
        val intent: Intent
        // A false is_user_logged sends the user to verification, otherwise to the main screen.
        if (!UserPreferences.getSecureBoolean(context, "is_user_logged")) {
            intent = Intent(context, VerificationActivity::class.java)
        } else{
            intent = Intent(context, MainActivity::class.java)
        }

        // Clearing the task removes this paywall and everything beneath it from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        getActivity()?.startActivity(intent)
    }

    fun openWebUrl(url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("web_url", url)
        intent.putExtra("web_activity_toolbar_title", "")
        // Uses context directly, unlike openHomeOrVerification, so it does not depend on
        // getActivity.
        context.startActivity(intent)
    }

    fun purchaseSelectedPackage() {
        // Returns quietly when no package is selected or no Activity is available.
        val pack = selectedPackage ?: return
        val activity = getActivity() ?: return
        // A flag shared between the error lambda, which writes false to it, and PurchaseCallback.
        val errorHandler = Ref.BooleanRef()
        Purchases.sharedInstance.purchasePackageWith(activity, pack, { _, _ -> errorHandler.element = false }, PurchaseCallback(this, errorHandler))
    }

    companion object {
        // Returns the last package whose product id matches, or null if none does.
        @JvmStatic
        fun findPackage(productId: String, packages: List<Package>): Package? {
            var found: Package? = null
            // The loop never breaks early, which is why a later duplicate id wins over an earlier
            // one.
            for (pack in packages) {
                if (pack.product.id == productId) {
                    found = pack
                }
            }
            return found
        }
    }
}
