/*
 * Shows a single weekly special offer with a countdown. onCreate reads isFromChoice, logs a view
 * event chosen by it and loads the current offering. From that offering it keeps the package whose
 * id equals weeklyProductId as selectedPackage and shows its price. The next button buys that
 * package, and the success callback calls navigateAfterPurchase, which logs a purchase event and
 * replaces the task with VerificationActivity or MainActivity. When the screen is opened from the
 * choice flow, back is disabled and close goes to verification.
 */
package com.ralreza.pelnovel.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R
import app.util.UserPreferences
import databinding.ActivitySpecialOffer2Binding
import paywall.OfferCountDownTimer
import kotlin.jvm.internal.Ref

class SpecialOffer2Activity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivitySpecialOffer2Binding

    val TAG = "SpecialOffer2Activity"

    /**
     * Null until the offering callback finds the weekly id. The next button does nothing while it
     * is null.
     */
    var selectedPackage: Package? = null

    /**
     * Assigned at the end of onCreate and cancelled in onDestroy.
     */
    lateinit var countDownTimer: OfferCountDownTimer

    var isFromChoice = false

    companion object{
        @JvmStatic
        fun navigateAfterPurchase(activity: SpecialOffer2Activity) {
            // Exactly one purchase event is logged: the second-offer event for the choice flow,
            // otherwise the limited-offer event.
            if (activity.isFromChoice) {
                FirebaseAnalytics.getInstance(activity).logEvent("onboarding_second_offer_paywall_purchase", null)
            } else {
                FirebaseAnalytics.getInstance(activity).logEvent("limited_offer_paywall_purchase", null)
            }

            // Logged-out users go to VerificationActivity and logged-in users go to MainActivity.
            // The clearing flags make the destination the only activity in the task.
            var intent: Intent = if (!UserPreferences.getSecureBoolean(activity, "is_user_logged")) {
                Intent(activity, VerificationActivity::class.java)
            } else {
                Intent(activity, MainActivity::class.java)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    val weeklyProductId = "com.ralreza.pelnovel.subs_weekly:weeklypro"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_offer_2)
        FirebaseAnalytics.getInstance(this)

        isFromChoice = intent.getBooleanExtra("isFromChoice", false)

        if (isFromChoice) {
            FirebaseAnalytics.getInstance(this).logEvent("onboarding_second_offer_paywall_view", null)
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("limited_offer_paywall_open", null)
        }

        binding.imageClose.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.textTermsPremium2.setOnClickListener(this)

        Purchases.sharedInstance.getOfferingsWith(
            { error ->
                // An error occurred
            }
        ) { offerings ->
            offerings.current?.let { offering ->
                Log.d(TAG, "onCreate: $offering")
                // The outer loop repeats the inner pass once per package. The inner pass keeps the
                // last package matching weeklyProductId, and other ids are ignored.
                offering.availablePackages.forEach { aPackage ->
                    Log.d(TAG, "Package : $aPackage")

                    // Set prices
                    offering.availablePackages.forEach { aPackage ->
                        when (aPackage.product.id) {
                            weeklyProductId -> {
                                binding.weeklyPrice.text = aPackage.product.price.formatted + " / Week"
                                selectedPackage = aPackage
                            }
                        }
                    }
                }
            }
        }

        countDownTimer = OfferCountDownTimer(this@SpecialOffer2Activity)

        countDownTimer.start()
    }

    override fun onBackPressed() {
        // From the choice flow, back does nothing, so leaving goes only through close or a
        // purchase.
        if (!isFromChoice) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_close -> {
                // The choice flow replaces the task with VerificationActivity. Otherwise close
                // falls back to onBackPressed, which goes back because isFromChoice is false.
                if (isFromChoice) {
                    val intent = Intent(this, VerificationActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    onBackPressed()
                }
            }

            R.id.nextButton -> {
                val pkg = selectedPackage
                // A null package, meaning the offering has not loaded or has no weekly match,
                // makes this click do nothing.
                if (pkg != null) {
                    val success = Ref.BooleanRef()
                    // An error or cancellation leaves the user here. The success callback
                    // navigates whether or not the "pro" entitlement is active.
                    Purchases.sharedInstance.purchasePackageWith(this, pkg, { _, _ ->
                        // Error making purchase
                        success.element = false
                    }) { _, customerInfo ->
                        success.element = customerInfo.entitlements["pro"]?.isActive == true
                        navigateAfterPurchase(this)
                    }
                }
            }
        }
    }
}
