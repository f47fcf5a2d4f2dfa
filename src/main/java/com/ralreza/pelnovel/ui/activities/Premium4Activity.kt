/*
 * Shows a subscription paywall with three plans. onCreate reads entry-point flags from the intent
 * and picks the yearly, primary and secondary product ids by AppController.paywallVariant. It then
 * loads the current RevenueCat offering, filling the three price labels and package fields from
 * it. onClick sends each click to purchasePackage, to WebViewActivity for the legal pages, to
 * close, to restore, or to restyling the plan cards. The card styling keeps selectedPackage in
 * step with the chosen card. After a purchase, navigateAfterPurchase logs a Firebase event chosen
 * by the same flags and starts the next screen in a cleared task.
 */
package com.ralreza.pelnovel.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import app.util.AnalyticsTracker
import app.util.UserPreferences
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.api.AppController
import databinding.ActivityPremium4Binding
import dialogs.AppDialogs
import paywall.CustomerInfoListener
import paywall.OfferCountDownTimer
import viewmodel.PremiumViewModel
import kotlin.jvm.internal.Ref

class Premium4Activity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityPremium4Binding

    val TAG = "PremiumActivity"
    lateinit var viewModel: PremiumViewModel
    lateinit var firebaseLogManager: AnalyticsTracker

    var player: ExoPlayer? = null

    /**
     * Set to true only inside the offering callback. Until then both purchase branches of onClick
     * ignore clicks, so buying waits for the packages to load.
     */
    var isPlanLocked = false
    /**
     * Written by purchasePackage's success callback from the "pro" entitlement and read by the
     * restore branch of onClick.
     */
    var isPremiumUser = false
    var isFirstPlanSelected = false

    /**
     * Filled by matching product ids in the offering callback. Each stays null if the offering has
     * no package with its id.
     */
    var firstPackage: Package? = null
    var secondPackage: Package? = null
    var thirdPackage: Package? = null
    /**
     * selectFirstPlan sets this to firstPackage and the second-card click sets it to
     * secondPackage. The "purchase selected plan" click does nothing while it is null.
     */
    var selectedPackage: Package? = null
    /**
     * The current offering's full package list, in offering order. The buttons that ignore the
     * card selection buy the package at DEFAULT_INDEX.
     */
    var packages: List<Package> = listOf()

    /**
     * These flags come from intent extras and decide the analytics event names and the close and
     * back behaviour.
     */
    var isFromOnboarding = false
    var isFromNonorganic = false
    var isDefaultPlan = true
    var isButtonClick = false

    var isAfterLogin = false

    companion object{
        const val DEFAULT_INDEX = 0

        // Returns the last loaded package whose product id matches
        @JvmStatic
        fun findPackage(activity: Premium4Activity, productId: String): Package? {
            var found: Package? = null
            // The loop never breaks, so with duplicate ids the later entry wins. It returns null
            // when nothing matches or when the offering has not loaded yet.
            for (aPackage in activity.packages) {
                if (aPackage.product.id == productId) {
                    found = aPackage
                }
            }
            return found
        }

        @JvmStatic
        fun navigateAfterPurchase(activity: Premium4Activity) {
            // Logs at most one event. Onboarding or nonorganic takes precedence, then
            // isButtonClick, then isAfterLogin. Nothing is logged when all are false.
            if (activity.isFromOnboarding || activity.isFromNonorganic) {
                FirebaseAnalytics.getInstance(activity).logEvent("onboarding_paywall_purchase", null)
            } else {
                if (activity.isButtonClick) {
                    FirebaseAnalytics.getInstance(activity).logEvent("limited_offer_paywall_purchase_right_top", null)
                } else if (activity.isAfterLogin) {
                    FirebaseAnalytics.getInstance(activity).logEvent("onboarding_after_login_paywall_purchase", null)
                }
            }

            // A logged-out user goes to VerificationActivity if the privacy confirmation is
            // stored, otherwise to ProtectingPrivacyTextActivity. A logged-in user goes to
            // MainActivity.
            val intent: Intent = if (!UserPreferences.getSecureBoolean(activity, "is_user_logged")) {
                if (UserPreferences.getSecureBoolean(activity, "protect_privacy_confirm")) {
                    Intent(activity, VerificationActivity::class.java)
                } else {
                    Intent(activity, ProtectingPrivacyTextActivity::class.java)
                }
            } else {
                Intent(activity, MainActivity::class.java)
            }
            // NEW_TASK together with CLEAR_TASK makes the destination the only activity in the
            // task, so back cannot return to this paywall.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    /**
     * Starting values only: every branch of the variant switch in onCreate overwrites all three
     * ids.
     */
    var yearlyProductId = "com.ralreza.pelnovel.subs_monthly:monthlypro"
    var primaryProductId = "com.ralreza.pelnovel.subs.direct.weekly:weekly"
    var secondaryProductId = "com.ralreza.pelnovel.subs_week:p1w"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewModel = ViewModelProvider(this).get(PremiumViewModel::class.java)
        // The binding must exist before the variant switch below, because selectFirstPlan writes
        // to the card views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium4)

        // Every extra defaults to false, so a launch without extras counts as none of the entry
        // points.
        isFromOnboarding = intent.getBooleanExtra("isFromOnboarding", false)
        isFromNonorganic = intent.getBooleanExtra("isFromNonorganic", false)
        isButtonClick = intent.getBooleanExtra("isButtonClick", false)
        isAfterLogin = intent.getBooleanExtra("isAfterLogin", false)

        // 0 -> Default
        // 1 -> Alternative product set
        // Any other value falls back to the default

        when (AppController.paywallVariant) {
            "0" -> {
                isDefaultPlan = true

                // Get all product ids
                yearlyProductId = "com.ralreza.pelnovel.subs_yearly:yearlylookaprice"
                primaryProductId = "com.ralreza.pelnovel.subs_monthly:monthlypro"
                secondaryProductId = "com.ralreza.pelnovel.subs_monthly_trial:monthlyprotrial"

                // This styles the first card as chosen. selectedPackage takes firstPackage as it
                // is now, which is null until the offering callback below has run.
                selectFirstPlan()
            }

            "1" -> {
                // This variant calls no selection method, so selectedPackage stays null until a
                // card is clicked.
                isDefaultPlan = false

                // Get all product ids
                yearlyProductId = "com.ralreza.pelnovel.subs_yearly:yearlylookaprice"
                primaryProductId = "com.ralreza.pelnovel.subs_week:p1w"
                secondaryProductId = "com.ralreza.pelnovel.subs.direct.weekly:weekly"
            }

            else -> {
                isDefaultPlan = true

                // Get all product ids
                yearlyProductId = "com.ralreza.pelnovel.subs_yearly:yearlylookaprice"
                primaryProductId = "com.ralreza.pelnovel.subs_monthly:monthlypro"
                secondaryProductId = "com.ralreza.pelnovel.subs_monthly_trial:monthlyprotrial"

                selectFirstPlan()
            }
        }

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // Same precedence as navigateAfterPurchase: onboarding or nonorganic first, then
        // isButtonClick, then isAfterLogin. Nothing is logged when all are false.
        if (isFromOnboarding || isFromNonorganic) {
            FirebaseAnalytics.getInstance(this).logEvent("onboarding_paywall_view", null)
        } else {
            if (isButtonClick) {
                FirebaseAnalytics.getInstance(this).logEvent("limited_offer_paywall_open_right_top", null)
            } else {
                if (isAfterLogin) {
                    FirebaseAnalytics.getInstance(this).logEvent("onboarding_after_login_paywall_open", null)
                }
            }
        }

        // All of these views share onClick, which dispatches on fixed numeric view ids.
        binding.textTermsPremium.setOnClickListener(this)
        binding.textTermsPremium2.setOnClickListener(this)
        binding.textTermsPremium4.setOnClickListener(this)
        binding.textPremiumJt.setOnClickListener(this)
        binding.textPremiumJt2.setOnClickListener(this)
        binding.expandedCardView.setOnClickListener(this)
        binding.shrunkCardView.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.nextButton2.setOnClickListener(this)
        binding.privacyPolicyLink.setOnClickListener(this)
        binding.btnStartPremium.setOnClickListener(this)
        binding.onboardingWeeklyButtonW.setOnClickListener(this)
        binding.onboardingYearlyButtonW.setOnClickListener(this)
        binding.claimLayout.setOnClickListener(this)
        binding.imageClose.setOnClickListener(this)

        // Asynchronous, so prices and packages appear later. On error the failure is only logged,
        // and isPlanLocked stays false, so purchase clicks keep doing nothing.
        Purchases.sharedInstance.getOfferingsWith(
            { error ->
                // An error occurred
                Log.e(TAG, "onCreate: $error")
            }
        ) { offerings ->
            offerings.current?.let { offering ->
                Log.e(TAG, "onCreate: $offerings")
                Log.e(TAG, "onCreate: $offering")
                // Each outer pass repeats the same assignments, so the end state equals one pass.
                // An offering with no packages sets nothing and leaves isPlanLocked false.
                offering.availablePackages.forEach { aPackage ->
                    packages = offering.availablePackages
                    isPlanLocked = true

                    // Set prices
                    offering.availablePackages.forEach { aPackage ->
                        if (aPackage.product.id == yearlyProductId) {
                            binding.firstPackagePrice.text = aPackage.product.price.formatted + " / Year"
                            firstPackage = aPackage
                        } else if (aPackage.product.id == primaryProductId) {
                            binding.secondPackagePrice.text = aPackage.product.price.formatted + " / Week"
                            secondPackage = aPackage
                        } else if (aPackage.product.id == secondaryProductId) {
                            binding.thirdPackagePrice.text = aPackage.product.price.formatted + " / Month"
                            thirdPackage = aPackage
                        }
                    }
                }
            }
        }

        OfferCountDownTimer(this).start()

        // Init
        firebaseLogManager = AnalyticsTracker(this)

        // Track event
        Adjust.trackEvent(AdjustEvent("1qw08o"))

        firebaseLogManager.analytics.logEvent("premium_page_jt_view", null)

        // RadioGroup passes the checked button's id here, or -1 when the check is cleared. Only
        // the id that onClick also maps to selectFirstPlan gives true. Any other id, including -1,
        // styles the second option.
        binding.radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(optionType: RadioGroup?, position: Int) {
                setPlanStyle(position == 2131362074)
            }
        })
    }

    /**
     * Puts the two onboarding buttons and the two claim images in opposite states. True highlights
     * the first button and the first image and shows the discounted-trial text in normal case.
     * False does the reverse and shows the start_for text in all caps. It changes visuals only,
     * never selectedPackage.
     */
    fun setPlanStyle(isFirstPlanSelect: Boolean) {
        if (isFirstPlanSelect) {
            binding.onboardingWeeklyButtonW.background =
                ContextCompat.getDrawable(this, R.drawable.background_button_selected)
            binding.onboardingYearlyButtonW.background =
                ContextCompat.getDrawable(this, R.drawable.background_button)
            binding.imageClaim1.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.circle_selected
                )
            )
            binding.imageClaim2.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_premium_check
                )
            )
            binding.textClaim.text = getString(R.string.click_to_claim_discounted_trial)
            binding.textClaim.isAllCaps = false
        } else {
            binding.onboardingWeeklyButtonW.background =
                ContextCompat.getDrawable(this, R.drawable.background_button)
            binding.onboardingYearlyButtonW.background =
                ContextCompat.getDrawable(this, R.drawable.background_button_selected)
            binding.imageClaim2.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.circle_selected
                )
            )
            binding.imageClaim1.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_premium_check
                )
            )
            binding.textClaim.text = getString(R.string.start_for)
            binding.textClaim.isAllCaps = true
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Purchase the selected plan
            2131361945, 2131361946, 2131361960, 2131362006 -> {
                // Both isPlanLocked and a non-empty packages list are set only by the offering
                // callback. If selectedPackage is null the purchase is skipped silently, but the
                // press is still logged.
                if (isPlanLocked) {
                    if (packages.isNotEmpty()) {
                        selectedPackage?.let { purchasePackage(this, it) }
                    }
                }
                logJtButtonPress()
            }

            // Purchase the first loaded package
            2131361947, 2131361958 -> {
                if (isPlanLocked) {
                    if (packages.isNotEmpty()) {
                        // Buys whichever package the offering lists first, whatever card is
                        // selected. For example, with DEFAULT_INDEX 0 and packages [yearly,
                        // weekly], this buys yearly.
                        purchasePackage(this, packages[DEFAULT_INDEX])
                    }
                }
                logJtButtonPress()
            }

            // Privacy policy
            2131361955, 2131361963, 2131361964, 2131361965 -> {
                openWebPage("https://legal-pages.example/privacy.html")
            }

            // Terms of use
            2131361957, 2131361982, 2131361983, 2131361984 -> {
                openWebPage("https://legal-pages.example/terms.html")
            }

            // Close
            2131361959, 2131361961, 2131362543 -> {
                // Both onboarding entry points replace the task with VerificationActivity. Any
                // other entry logs an Adjust close event and goes back, which always succeeds here
                // because both flags are false.
                if (isFromOnboarding) {
                    val intent = Intent(this, VerificationActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else if (isFromNonorganic) {
                    val intent = Intent(this, VerificationActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    Adjust.trackEvent(AdjustEvent("9cpvnn"))
                    onBackPressed()
                }
            }

            // Restore purchases
            2131361974 -> {
                // The answer arrives later through CustomerInfoListener. The isPremiumUser check
                // below reads the value as it stands when the click runs, which only an earlier
                // purchasePackage callback sets.
                Purchases.sharedInstance.getCustomerInfo(CustomerInfoListener(this))
                if (isPremiumUser) {
                    UserPreferences.putSecureBoolean(this, "premiumStatus", true)
                    onBackPressed()
                }
            }

            2131362074 -> {
                selectFirstPlan()
            }

            2131362076 -> {
                // Mirrors selectFirstPlan: the two cards swap the same pair of fill and stroke
                // colors, and the second package becomes the selection.
                val lightPurpleColor = Color.parseColor("#409C6D")
                binding.shrunkCardView.setCardBackgroundColor(lightPurpleColor)
                val lightPurpleColor2 = Color.parseColor("#47AF7A")
                binding.shrunkCardView.setStrokeColor(lightPurpleColor2)

                val veryDarkGrayColor = Color.parseColor("#0F0F0F")
                binding.expandedCardView.setCardBackgroundColor(veryDarkGrayColor)
                val darkGrayColor = Color.parseColor("#212121")
                binding.expandedCardView.setStrokeColor(darkGrayColor)

                isFirstPlanSelected = false
                selectedPackage = secondPackage
            }

            2131362381 -> {
                // These two branches restyle through setPlanStyle only. The package to be bought
                // is left unchanged.
                setPlanStyle(true)
            }

            2131362382 -> {
                setPlanStyle(false)
            }
        }
    }

    fun logJtButtonPress() {
        firebaseLogManager.analytics.logEvent("premium_page_jt_button_press", null)
    }

    fun openWebPage(url: String) {
        // Passes the URL as the "web_url" extra and starts the web view on top of this screen
        // without clearing the task, so back returns here.
        val intent = Intent(baseContext, WebViewActivity::class.java)
        intent.putExtra("web_url", url)
        startActivity(intent)
    }

    fun purchasePackage(activity: Activity, apackage: Package): Boolean {
        val basePositiveErrorMessage = "Purchase was successful."
        val basePurchaseCancelledErrorMessage = "Purchase was cancelled."
        val success = Ref.BooleanRef()

        // The error callback only logs and marks the purchase as failed, so the user stays on the
        // paywall. The success callback derives isPremiumUser from the "pro" entitlement and saves
        // premiumStatus only when it is true. It then navigates whether or not the entitlement is
        // active.
        Purchases.sharedInstance.purchasePackageWith(activity, apackage, { error, userCancelled ->
            // Error making purchase
            if (userCancelled) {
                Log.e(TAG, "purchase: $basePurchaseCancelledErrorMessage")
                success.element = false
            } else {
                Log.e(TAG, "purchase: $error")
                success.element = false
            }
        }) { _, customerInfo ->
            if (customerInfo.entitlements["pro"]?.isActive == true) {
                Log.e(TAG, "entitlement: true")
                isPremiumUser = true
            } else {
                Log.e(TAG, "entitlement: false")
                isPremiumUser = false
            }
            AppDialogs.hideLoading()
            Log.e(TAG, "purchase: " + basePositiveErrorMessage)
            success.element = isPremiumUser
            if (isPremiumUser) {
                UserPreferences.putSecureBoolean(this, "premiumStatus", true)
            }

            // For example, a permit that was never stored or is empty leads to onBackPressed. Any
            // non-empty stored string leads to navigateAfterPurchase, which clears the task.
            if (UserPreferences.getSecureString(this, "privacy_onboarding_permit").isNullOrEmpty()) {
                onBackPressed()
            } else {
                navigateAfterPurchase(this)
            }
        }
        return success.element
    }

    fun selectFirstPlan() {
        // The counterpart of the second-card branch in onClick: the first card gets the highlight
        // colors, the second card gets the dark ones, and firstPackage becomes the selection.
        val lightPurpleColor = Color.parseColor("#409C6D")
        binding.expandedCardView.setCardBackgroundColor(lightPurpleColor)
        val lightPurpleColor2 = Color.parseColor("#47AF7A")
        binding.expandedCardView.setStrokeColor(lightPurpleColor2)

        val veryDarkGrayColor = Color.parseColor("#0F0F0F")
        binding.shrunkCardView.setCardBackgroundColor(veryDarkGrayColor)
        val darkGrayColor = Color.parseColor("#212121")
        binding.shrunkCardView.setStrokeColor(darkGrayColor)

        isFirstPlanSelected = true
        selectedPackage = firstPackage
    }

    fun releasePlayer() {
        Log.d(TAG, "releasePlayer: video stopped")
        // The null-safe release followed by nulling the field makes repeated calls from onPause,
        // onStop and onDestroy do nothing after the first.
        player?.release()
        player = null
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onBackPressed() {
        // Going back is blocked only when both flags are set
        if (!isFromOnboarding || !isFromNonorganic) {
            // Close and the purchase callback both call this, so when both flags are set those
            // calls leave the user on the paywall.
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Show the restore dialog while a purchase check is pending
        if (AppController.shouldRestorePurchase) {
            // A fresh start runs onStart and then onResume, so with the flag set AppDialogs.show
            // is called twice, each time with a new listener.
            AppDialogs.show(this, getString(R.string.restoring_purchase), CustomerInfoListener(this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Show the restore dialog while a purchase check is pending
        if (AppController.shouldRestorePurchase) {
            AppDialogs.show(this, getString(R.string.restoring_purchase), CustomerInfoListener(this))
        }
    }
}
