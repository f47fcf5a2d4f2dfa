/*
 * Shows the subscription paywall: a looping background video, two plan cards with a trial switch,
 * purchase and restore buttons, and terms and privacy links. onCreate sends every button to
 * onClick and asks the purchases SDK for offerings, whose result goes to OfferingsHandler or
 * PurchaseErrorHandler. Continue buttons start a purchase only once packagesReady is true and
 * packages is non-empty. A purchase result stores the premiumStatus flag, logs an event to
 * AppsFlyer and Firebase Analytics, and leaves through openNextScreen. The player is built in
 * onStart or onResume and released in onPause, onStop and onDestroy, so it exists only while the
 * screen is shown.
 */
package com.ralreza.pelnovel.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer

import base.BaseActivity

import binding.PremiumBinding

import callbacks.CheckedChangeListener

import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.api.AppController

import clicks.ClickObservables

import app.ui.listeners.CustomerInfoListener
import app.ui.listeners.OfferingsHandler
import app.ui.listeners.PremiumVideoListener
import app.ui.listeners.PurchaseErrorHandler

import app.pelnovel.network.ActivityHelper

import app.util.AnalyticsTracker
import app.util.UserPreferences

import viewmodel.PremiumViewModel

class PremiumActivity : BaseActivity(), View.OnClickListener {
    val logTag = "PremiumActivity"
    /**
     * Null whenever no video is playing; startVideo builds it and releasePlayer clears it, and
     * both use the null check to tell whether a player exists.
     */
    var player: ExoPlayer? = null

    /**
     * Only read in this class; every purchase button does nothing until it is true.
     */
    var packagesReady = false
    /**
     * Read right after a restore request in onClick; when true, premiumStatus is stored as true
     * and the screen is left.
     */
    var restorePending = false
    /**
     * Package bought by btnContinue and cardViewContinue, reassigned by taps on cardView2 and
     * cardView3; as a lateinit, reading it before its first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedPackage: Package
    /**
     * Bought through cardView2 when the trial switch is off, in place of packages[0].
     */
    lateinit var weeklyWithoutTrialPackage: Package
    /**
     * Index 0 serves cardView2 with the trial on and both nonorganic buttons, index 1 serves
     * cardView3; tapping cardView3 needs at least two entries, since index 1 is read directly.
     */
    var packages: List<Package> = emptyList()
    lateinit var firebaseLogManager: AnalyticsTracker
    lateinit var binding: PremiumBinding
    lateinit var viewModel: PremiumViewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Picks the next screen from two stored flags: a logged-in user goes to MainActivity,
     * otherwise protect_privacy_confirm chooses VerificationActivity when true and
     * ProtectingPrivacyTextActivity when false. For example, is_user_logged false and
     * protect_privacy_confirm true gives VerificationActivity.
     */
    fun openNextScreen() {
        startActivity(
            if (UserPreferences.getSecureBoolean(
                    this,
                    "is_user_logged"
                )
            ) {
                Intent(this, MainActivity::class.java)
            } else {
                if (UserPreferences.getSecureBoolean(this, "protect_privacy_confirm")) {
                    Intent(this, VerificationActivity::class.java)
                } else {
                    Intent(this, ProtectingPrivacyTextActivity::class.java)
                }
            }.also {
                // NEW_TASK with CLEAR_TASK makes the target the root of a fresh task, so this
                // paywall and everything beneath it leave the back stack.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }

    // Log And Link Events
    fun logButtonPress() {
        // Logged on every tap of a continue button, whether or not a purchase was started.
        AppsFlyerLib.getInstance().logEvent(baseContext, "premium_page_jt_button_press", null)
        firebaseLogManager.analytics.logEvent("premium_page_jt_button_press", null)
    }

    fun openWebUrl(url: String) {
        val intent = Intent(baseContext, WebViewActivity::class.java)
        // WebViewActivity receives the address under the web_url extra key.
        intent.putExtra("web_url", url)
        startActivity(intent)
    }

    // Plays the bundled raw video in a loop
    @SuppressLint("UnsafeOptInUsageError")
    fun startVideo() {
        // Building only when none exists lets the calls from both onStart and onResume share one
        // instance; after releasePlayer a new one is built.
        if (player == null) {
            player = ExoPlayer.Builder(this).build()
            binding.playerView.player = player
            player!!.setPlayWhenReady(true)
            // REPEAT_MODE_ALL loops the single item without end, and playWhenReady starts playback
            // as soon as prepare has buffered it.
            player!!.setRepeatMode(Player.REPEAT_MODE_ALL)
        }
        // The item is set on every call, even on a reused player, replacing what was loaded and
        // reloading it from its start.
        val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.nonorganicvideo))
        player!!.setMediaItem(mediaItem)
        player!!.prepare()
    }

    // Purchase Package with Revenue Cat ---------
    fun purchasePackage(apackage: Package, activity: Activity): Boolean {
        var success = false
        Purchases.sharedInstance.purchasePackageWith(activity, apackage, { error, userCancelled ->
            if (userCancelled) {
                UserPreferences.putSecureBoolean(this, "premiumStatus", false)
                success = false
            }
        }, { transaction, customerInfo ->
            if (customerInfo.entitlements["pro"]?.isActive == true) {
                success = true
                UserPreferences.putSecureBoolean(this, "premiumStatus", true)
                // Only the first product id picks the analytics event; an id outside the three
                // listed logs nothing yet still continues to openNextScreen.
                val sku = transaction.productIds[0]
                when (sku) {
                    "com.ralreza.pelnovel.subs.direct.weekly" -> {
                        AppsFlyerLib.getInstance()
                            .logEvent(baseContext, "weekly_initial_purchase", null)
                        firebaseLogManager.analytics.logEvent("weekly_initial_purchase", null)
                    }
                    "com.ralreza.pelnovel.yearly" -> {
                        AppsFlyerLib.getInstance()
                            .logEvent(baseContext, "yearly_initial_purchase", null)
                        firebaseLogManager.analytics.logEvent("yearly_initial_purchase", null)
                    }
                    "com.ralreza.pelnovel.subs_week" -> {
                        AppsFlyerLib.getInstance()
                            .logEvent(baseContext, "trial_initial_purchase", null)
                        firebaseLogManager.analytics.logEvent("trial_initial_purchase", null)
                    }
                }
                openNextScreen()
            } else {
                // An inactive entitlement still leaves the paywall, with premiumStatus stored as
                // false.
                success = false
                UserPreferences.putSecureBoolean(this, "premiumStatus", false)
                openNextScreen()
            }
        })
        return success
    }

    // Video Player Clean up functions
    fun releasePlayer() {
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    /**
     * Back, and the close button that calls this, only take effect when
     * AppController.isTrackingEnabled is true; otherwise the press is ignored.
     */
    override fun onBackPressed() {
        if (AppController.isTrackingEnabled) {
            super.onBackPressed()
        }
    }

    // OnCLick handler
    override fun onClick(view: View) {
        // btnContinue and cardViewContinue buy selectedPackage, while the two nonorganic buttons
        // always buy packages[0]; all four skip the purchase until offerings are ready but still
        // log the tap.
        when (view.id) {
            R.id.btnContinue -> {
                if (packagesReady) {
                    if (packages.isNotEmpty()) {
                        purchasePackage(selectedPackage, this)
                    }
                }
                logButtonPress()
            }
            R.id.btnContinueNonorganic -> {
                if (packagesReady) {
                    if (packages.isNotEmpty()) {
                        purchasePackage(packages[0], this)
                    }
                }
                logButtonPress()
            }
            R.id.cardViewContinue -> {
                if (packagesReady) {
                    if (packages.isNotEmpty()) {
                        purchasePackage(selectedPackage, this)
                    }
                }
                logButtonPress()
            }
            R.id.btnNonorganicContinue -> {
                if (packagesReady) {
                    if (packages.isNotEmpty()) {
                        purchasePackage(packages[0], this)
                    }
                }
                logButtonPress()
            }
            R.id.premiumButtonCloseOrganic -> {
                onBackPressed()
            }
            R.id.btnRestoreOrganic -> {
                // restorePending is read right after the request is handed to
                // CustomerInfoListener, and only a true value stores premiumStatus and leaves the
                // screen.
                Purchases.sharedInstance.getCustomerInfo(CustomerInfoListener(this))
                if (restorePending) {
                    UserPreferences.putSecureBoolean(this, "premiumStatus", true)
                    onBackPressed()
                }
            }
            R.id.cardView2 -> {
                // Highlights cardView2 and dims cardView3; the trial switch then maps this card to
                // packages[0] when checked or weeklyWithoutTrialPackage when not.
                binding.cardView2.setCardBackgroundColor(Color.parseColor("#409C6D"))
                binding.cardView2.strokeColor = Color.parseColor("#47AF7A")
                binding.cardView3.setCardBackgroundColor(Color.parseColor("#0F0F0F"))
                binding.cardView3.strokeColor = Color.parseColor("#212121")
                selectedPackage =
                    if (binding.trialSwitch.isChecked) {
                        packages[0]
                    } else {
                        weeklyWithoutTrialPackage
                    }
            }
            R.id.cardView3 -> {
                // Also unchecks the trial switch; if it was on, that change reaches the
                // CheckedChangeListener set in onCreate.
                selectedPackage = packages[1]
                binding.cardView3.setCardBackgroundColor(Color.parseColor("#409C6D"))
                binding.cardView3.strokeColor = Color.parseColor("#47AF7A")
                binding.cardView2.setCardBackgroundColor(Color.parseColor("#0F0F0F"))
                binding.cardView2.strokeColor = Color.parseColor("#212121")
                binding.trialSwitch.isChecked = false
            }
            R.id.btnTermsOrganic -> {
                // Terms and privacy buttons on every layout variant open the same two pages
                // through openWebUrl.
                openWebUrl("https://app.example/terms.html")
            }
            R.id.btnPrivacyOrganic -> {
                openWebUrl("https://app.example/privacy.html")
            }
            R.id.btnNonorganic2TermsofUse -> {
                openWebUrl("https://app.example/terms.html")
            }
            R.id.btnNonorganic2PrivacyPolicy -> {
                openWebUrl("https://app.example/privacy.html")
            }
            R.id.btnTermsNonorganic -> {
                openWebUrl("https://app.example/terms.html")
            }
            R.id.btnPrivacyNonorganic -> {
                openWebUrl("https://app.example/privacy.html")
            }
        }
    }

    // Activity life cycle overrides --------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing FLAG_FULLSCREEN as both value and mask hides the status bar for this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val provider = ViewModelProvider(this)
        viewModel = provider.get(PremiumViewModel::class.java)
        // The layout must be inflated before any binding field is used, so all listener
        // registrations come after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium3)
        binding.setViewModel(viewModel)
        binding.btnTermsNonorganic.setOnClickListener(this)
        binding.btnPrivacyNonorganic.setOnClickListener(this)
        binding.btnTermsOrganic.setOnClickListener(this)
        binding.btnPrivacyOrganic.setOnClickListener(this)
        binding.premiumButtonCloseOrganic.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        binding.cardViewContinue.setOnClickListener(this)
        binding.btnRestoreOrganic.setOnClickListener(this)
        binding.btnContinueNonorganic.setOnClickListener(this)
        binding.btnNonorganic2PrivacyPolicy.setOnClickListener(this)
        binding.btnNonorganic2TermsofUse.setOnClickListener(this)
        binding.btnNonorganicContinue.setOnClickListener(this)
        binding.cardView2.setOnClickListener(this)
        binding.cardView2.setOnClickListener(this)
        binding.cardView3.setOnClickListener(this)
        ClickObservables.observe(binding.btnContinue)
        // Offerings arrive asynchronously; failures go to PurchaseErrorHandler and results to
        // OfferingsHandler, both holding this activity.
        Purchases.sharedInstance.getOfferingsWith(
            PurchaseErrorHandler(this),
            OfferingsHandler(this)
        )

        // Assigned only here; logButtonPress and purchasePackage read it, so they rely on onCreate
        // having passed this line.
        firebaseLogManager = AnalyticsTracker(this)
        AppsFlyerLib.getInstance().logEvent(baseContext, "premium_page_jt_view", null)
        firebaseLogManager.analytics.logEvent("premium_page_jt_view", null)
        binding.trialSwitch.setOnCheckedChangeListener(CheckedChangeListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // releasePlayer checks for null, so the calls from onPause, onStop and onDestroy release
        // one player once.
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // With tracking enabled, the video comes through ActivityHelper.loadPremiumVideo with the
        // langCode string and a PremiumVideoListener; otherwise the bundled raw video plays.
        if (AppController.isTrackingEnabled) {
            val videoListener = PremiumVideoListener(this)
            ActivityHelper.loadPremiumVideo(this, getString(R.string.langCode), videoListener)
        } else {
            startVideo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Same choice as onResume; because onPause releases the player, onResume has to build it
        // again when the screen returns.
        if (AppController.isTrackingEnabled) {
            val videoListener = PremiumVideoListener(this)
            ActivityHelper.loadPremiumVideo(this, getString(R.string.langCode), videoListener)
        } else {
            startVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }
}
