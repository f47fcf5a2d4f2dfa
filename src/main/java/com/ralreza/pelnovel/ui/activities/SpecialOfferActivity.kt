/*
 * Shows a full-screen paywall, logs a view event to Firebase Analytics, and asks RevenueCat for
 * offerings, handing the result to OfferingsResultCallback with this activity. A purchase click
 * buys selectedPackage through RevenueCat, while a click on the offer-reason layout leaves the
 * screen by a route chosen from the intent flags. The fromOnboarding and fromNonorganic flags are
 * read from the intent in onCreate, before any click or callback uses them. continueAfterPurchase
 * logs a purchase event and opens either the main or the verification screen as a new task.
 */
package com.ralreza.pelnovel.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import app.util.UserPreferences

import base.BaseActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R

import callbacks.OfferingsResultCallback
import callbacks.PurchaseResultCallback

import databinding.OfferPaywallBinding

import fh.OfferingsErrorHandler

import kotlin.jvm.internal.Ref

class SpecialOfferActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Inserts a comma before the last two characters of the price.
         */
        @JvmStatic
        fun formatPrice(price: String): String {
            // Requires at least two characters, since a shorter string makes substring throw;
            // "1999" becomes "19,99" and "99" becomes ",99".
            val integer = price.substring(0, price.length - 2);
            val fraction = price.substring(price.length - 2, price.length);
            val formattedPrice = "$integer,$fraction";
            return formattedPrice;
        }
    }

    lateinit var binding: OfferPaywallBinding;
    /**
     * Stays null until something assigns it, and while it is null a purchase click does nothing.
     */
    var selectedPackage: Package? = null;

    /**
     * Passed to OfferingsErrorHandler when offerings are requested.
     */
    val TAG = "SpecialOfferActivity";

    var fromOnboarding = false;
    var fromNonorganic = false;
    val offerPriceKey = "com.ralreza.pelnovel.subs_monthly_avg:offermonthlyprice";

    override fun onBackPressed() {
        // Back is blocked only when both flags are true; with either flag false the default back
        // handling runs.
        if (!fromOnboarding || !fromNonorganic)
            super.onBackPressed();
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.purchaseButton -> {
                selectedPackage?.let { selectedPackage ->
                    // Shared state between the error and success callbacks
                    val purchaseRef = Ref.BooleanRef()
                    Purchases.sharedInstance.purchasePackageWith(
                        activity = this,
                        packageToPurchase = selectedPackage,
                        onError = { _, _ -> purchaseRef.element = false },
                        onSuccess = PurchaseResultCallback(this, purchaseRef)
                    )
                }
            }
            R.id.theReasonForOfferLayout -> {
                // Onboarding is checked first, so it wins when both flags are set; the cleared
                // task keeps back from returning here.
                if (fromOnboarding) {
                    val intent = Intent(this, ChoiceActivity::class.java);
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                    startActivity(intent);
                } else if (fromNonorganic) {
                    continueAfterPurchase();
                } else {
                    // Reached only when neither flag is set, so the default back handling runs.
                    onBackPressed();
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        binding = DataBindingUtil.setContentView<OfferPaywallBinding>(this, R.layout.offer_paywall);
        FirebaseAnalytics.getInstance(this);

        // Both flags default to false, so a plain launch counts as the limited-offer entry.
        fromOnboarding = intent.getBooleanExtra("isFromOnboarding", false);
        fromNonorganic = intent.getBooleanExtra("isFromNonorganic", false);
        // Uses the same test as continueAfterPurchase, so view and purchase events come from the
        // same group.
        if (fromOnboarding || fromNonorganic) {
            FirebaseAnalytics.getInstance(this).logEvent("onboarding_offer_paywall_view", null);
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("limited_offer_paywall_open_right_below", null);
        }

        binding.purchaseButton.setOnClickListener(this);
        binding.theReasonForOfferLayout.setOnClickListener(this);
        binding.textTermsPremium2.setOnClickListener(this);

        // Listeners are attached before offerings load.
        Purchases.sharedInstance.getOfferingsWith(
            onError = OfferingsErrorHandler(TAG),
            onSuccess = OfferingsResultCallback(this)
        )
    }

    /**
     * Checks if the user was already authorized,
     * if so, then it goes to the main activity,
     * otherwise, if we don't have an authorized user, then it goes to the authorization activity.
     */
    fun continueAfterPurchase() {
        if (fromOnboarding || fromNonorganic) {
            FirebaseAnalytics.getInstance(this).logEvent("onboarding_offer_paywall_purchase", null);
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("limited_offer_paywall_purchase_below", null);
        }

        // Both targets clear the task, so back cannot return to this paywall after a purchase.
        if (UserPreferences.getSecureBoolean(this, "is_user_logged")) {
            val intent = Intent(this, MainActivity::class.java);
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
            startActivity(intent);
        } else {
            val intent = Intent(this, VerificationActivity::class.java);
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
            startActivity(intent);
        }
    }
}
