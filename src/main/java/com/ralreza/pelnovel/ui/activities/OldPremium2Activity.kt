/*
 * Shows a full-screen premium subscription page that requests RevenueCat offerings on creation,
 * buys the first package when a continue button is tapped, and then routes the user onward. All
 * buttons share one onClick dispatcher, which reads the fields packages, canPurchase and isPremium
 * to decide whether to purchase or restore. A looping background video plays from a raw resource
 * when tracking is disabled; otherwise loading is handed to ActivityHelper with a video listener.
 * The player is built in onStart/onResume and released in onPause/onStop/onDestroy, so it is
 * rebuilt each time the screen comes back. Screen views and button presses are logged to both
 * AppsFlyer and the AnalyticsTracker.
 */
package com.ralreza.pelnovel.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import base.BaseActivity
import binding.OldPremiumBinding
import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.api.AppController
import app.pelnovel.network.ActivityHelper
import app.ui.listeners.OldCustomerInfoListener
import app.ui.listeners.OldOfferingsHandler
import app.ui.listeners.OldPremiumVideoListener
import app.ui.listeners.OldPurchaseErrorHandler
import app.util.AnalyticsTracker
import app.util.UserPreferences
import viewmodel.PremiumViewModel
import clicks.ClickObservables

@Suppress("DEPRECATION")
class OldPremium2Activity : BaseActivity(), View.OnClickListener {
    private lateinit var firebaseLogManager: AnalyticsTracker
    val logTag = "PremiumActivity"
    lateinit var viewModel: PremiumViewModel
    lateinit var binding: OldPremiumBinding
    var player: ExoPlayer?=null
    /**
     * Nullable with an empty default; the purchase branches need it non-null and non-empty, and
     * only its first element is ever bought.
     */
    var packages: List<Package>?=emptyList()
    /**
     * Both flags start false, so the restore exit and every purchase branch in onClick stay
     * inactive until something sets them to true.
     */
    var isPremium = false
    var canPurchase = false

    /**
     * Back navigation only proceeds when tracking is enabled; the close button and the restore
     * path also call this, so they do nothing otherwise.
     */
    override fun onBackPressed() {
        if(AppController.isTrackingEnabled)
        super.onBackPressed()
    }
    override fun onClick(v: View?) {
        // The view is assumed non-null; a null view throws here.
        val id = v!!.id
        when (id) {
            R.id.btnRestoreOrganic -> {
                /** Ask RevenueCat for the current customer info */
                Purchases.sharedInstance.getCustomerInfo(OldCustomerInfoListener(this))
                /** If the user is premium, store the status and leave the screen */
                if (isPremium) {
                    // The check uses the isPremium value current at tap time, because the
                    // customer-info request above reports back through its listener.
                    UserPreferences.putSecureBoolean(this, "premiumStatus", true)
                    onBackPressed()
                }
            }
            R.id.btnNonorganic2PrivacyPolicy -> openWebPage("https://vendor.example/privacy.html")
            R.id.btnNonorganic2TermsofUse -> openWebPage("https://vendor.example/terms.html")
            R.id.btnContinue -> {
                // The four continue buttons run identical logic: buy the first package only if
                // purchasing is allowed and the list is non-empty, and log the press either way.
                if (canPurchase && packages?.isEmpty()==false) {
                    packages?.let { purchasePackage(it[0], this) }
                }
                logJtButtonPress()
            }
            R.id.btnContinueNonorganic -> {
                if (canPurchase && packages?.isEmpty()==false) {
                    packages?.let { purchasePackage(it[0], this) }
                }
                logJtButtonPress()
            }
            R.id.btnNonorganicContinue -> {
                if (canPurchase && packages?.isEmpty()==false) {
                    packages?.let { purchasePackage(it[0], this) }
                }
                logJtButtonPress()
            }
            R.id.cardViewContinue -> {
                if (canPurchase && packages?.isEmpty()==false) {
                    packages?.let { purchasePackage(it[0], this) }
                }
                logJtButtonPress()
            }
            R.id.premiumButtonCloseOrganic -> onBackPressed()
            R.id.btnPrivacyNonorganic -> openWebPage("https://vendor.example/privacy.html")
            R.id.btnTermsNonorganic -> openWebPage("https://vendor.example/terms.html")
            R.id.btnPrivacyOrganic -> openWebPage("https://vendor.example/privacy.html")
            R.id.btnTermsOrganic -> openWebPage("https://vendor.example/terms.html")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the layout is laid out full-screen from the start.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        // The view model must exist before the binding, since the binding receives it immediately.
        viewModel = ViewModelProvider(this).get(PremiumViewModel::class.java)
        val contentView: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_old_premium2)
        binding = contentView as OldPremiumBinding
        binding.setViewModel(viewModel)

        binding.btnContinue.setOnClickListener(this)
        binding.btnNonorganic2PrivacyPolicy.setOnClickListener(this)
        binding.btnNonorganic2TermsofUse.setOnClickListener(this)
        binding.btnContinueNonorganic.setOnClickListener(this)
        binding.btnNonorganicContinue.setOnClickListener(this)
        binding.cardViewContinue.setOnClickListener(this)
        binding.btnRestoreOrganic.setOnClickListener(this)
        binding.premiumButtonCloseOrganic.setOnClickListener(this)
        binding.btnPrivacyOrganic.setOnClickListener(this)
        binding.btnTermsOrganic.setOnClickListener(this)
        binding.btnPrivacyNonorganic.setOnClickListener(this)
        binding.btnTermsNonorganic.setOnClickListener(this)


        ClickObservables.observe(binding.cardViewContinue)
        /** onActivityCreating send purchases offerings query to Rev Cat */
        Purchases.sharedInstance.getOfferingsWith(OldPurchaseErrorHandler(this), OldOfferingsHandler(this))

        // logJtButtonPress depends on this tracker, so it must be assigned in onCreate before any
        // click can be handled.
        firebaseLogManager = AnalyticsTracker(this)
        AppsFlyerLib.getInstance().logEvent(baseContext, "premium_page_jt_view", null)
        firebaseLogManager.analytics.logEvent("premium_page_jt_view", null)

    }
    private fun logJtButtonPress() {
        AppsFlyerLib.getInstance().logEvent(baseContext, "premium_page_jt_button_press", null)
        firebaseLogManager.analytics.logEvent("premium_page_jt_button_press", null)
    }

    private fun openWebPage(url: String) {
        // WebViewActivity reads the page address from the "web_url" extra.
        val webpage = this.baseContext.let {Intent(it, WebViewActivity::class.java)}
        webpage.putExtra("web_url", url)
        startActivity(webpage)

    }


    /**
     * Outcomes arrive through callbacks: a user cancel stores false without navigating, other
     * errors change nothing, and success stores whether the "pro" entitlement is active, then
     * opens the next screen in both cases.
     */
    fun purchasePackage(apackage: Package, activity: Activity):Boolean {
        var result=false
        Purchases.sharedInstance.purchasePackageWith(
            activity,
            apackage,
            onError = { error, userCancelled ->
                if (userCancelled) {
                    UserPreferences.putSecureBoolean(this, "premiumStatus", false)
                    result= false
                }
            },
            onSuccess = { storeTransaction, customerInfo ->
                val entitlement = customerInfo.entitlements["pro"]
                if (entitlement != null && entitlement.isActive) {
                    UserPreferences.putSecureBoolean(this, "premiumStatus", true)
                    result= true
                    openNextScreen(this)
                } else {
                    UserPreferences.putSecureBoolean(this,"premiumStatus", false)
                    result= false
                    openNextScreen(this)
                }
            })
        return result
    }




    companion object {
        /**
         * Routing: a user who is not logged in and has confirmed privacy goes to
         * VerificationActivity; a user who is not logged in and has not confirmed goes to
         * ProtectingPrivacyTextActivity; a logged-in user goes to MainActivity.
         */
        fun openNextScreen(activity: OldPremium2Activity) {
            var intent:Intent
            if (!UserPreferences.getSecureBoolean(activity, "is_user_logged")) {
                if (UserPreferences.getSecureBoolean(activity, "protect_privacy_confirm")) {
                    intent = Intent(activity, VerificationActivity::class.java)
                } else {
                    intent = Intent(activity, ProtectingPrivacyTextActivity::class.java)
                }
            } else {
                intent = Intent(activity, MainActivity::class.java)
            }
            // Clearing the task removes this screen from the back stack, so back from the next
            // screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }



    @SuppressLint("UnsafeOptInUsageError")
    private fun playVideo(){
        // A player is built only when none exists; releasePlayer nulls the field, so a player is
        // rebuilt after each release.
        if (player == null) {
            val newPlayer = ExoPlayer.Builder(this).build()
            player = newPlayer
            binding.playerView.setPlayer(newPlayer)
            player!!.setPlayWhenReady(true)
            player!!.setRepeatMode(Player.REPEAT_MODE_ALL)
        }
        // The media item is set and prepared on every call, even when the player already exists.
        val mediaItem: MediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.nonorganicvideo))
        player!!.setMediaItem(mediaItem)
        player!!.prepare()
    }


    //*************ACTIVITY LIFE CYCLE*************
    override fun onResume() {
        // On a fresh start both onStart and onResume run this branch, so playVideo runs twice; the
        // second call reuses the player and sets the same item again.
        super.onResume()

        if(AppController.isTrackingEnabled){
            ActivityHelper.loadForLanguage(this,getString(R.string.langCode),OldPremiumVideoListener(this))
        }
        else {playVideo()
        }
    }
    override fun onStart() {
        super.onStart()

        if(AppController.isTrackingEnabled){
            ActivityHelper.loadForLanguage(this,getString(R.string.langCode),OldPremiumVideoListener(this))

        }
        else {playVideo()
        }
    }

    public override fun onPause() {
        // onStop and onDestroy call releasePlayer again, which does nothing once the field is
        // null.
        super.onPause()
        releasePlayer()
    }

    public override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    public override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun releasePlayer(){
        player?.apply {
            // The player is released before the field is cleared, so repeated lifecycle calls
            // release it only once and playVideo later creates a new one.
            this.release()
            player= null
        }
    }
//----------------ACTIVITY LIFECYCLE ENDS------------------
}
