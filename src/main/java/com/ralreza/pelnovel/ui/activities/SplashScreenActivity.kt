/*
 * Decides where the app goes after launch. onCreate queues a version check whose parsed response
 * and errors go to VersionCheckListener. checkPremiumStatus stores a premiumStatus flag and calls
 * navigateToNextScreen, which routes by the stored privacy and login flags, the tracking setting,
 * premium state and the campaign extra. Premium state lives in the companion's premiumActive,
 * written by PremiumChecker's callback. A SharedPreferences listener is registered in onResume and
 * removed in onStop and onDestroy.
 */
package com.ralreza.pelnovel.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler

import base.BaseActivity

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.api.AppController

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import app.ui.listeners.AppsFlyerStatusListener
import app.ui.listeners.VersionCheckListener

import app.ui.VolleyErrorMessenger

import app.pelnovel.network.ErrorForwardHandler
import app.pelnovel.network.VersionCheckRequest
import app.pelnovel.network.VersionResponseListener

import tasks.DelayedTask

import app.util.UserPreferences

class SplashScreenActivity : BaseActivity() {
    /**
     * Opened in onCreate under the pelnovelPreferences name, so it exists before onResume
     * registers the listener.
     */
    lateinit var preferences: SharedPreferences
    var preferenceListener = AppsFlyerStatusListener(this)

    companion object {
        // Companion state shared by every instance; starts false and keeps whatever the
        // entitlement callback wrote last.
        var premiumActive = false
        val premiumChecker = PremiumChecker()
    }

    fun checkPremiumStatus() {
        // With notifications disabled, the work goes to a DelayedTask posted 300 ms later on this
        // thread's Handler; otherwise premium state is read at once.
        if (!AppController.isNotificationsEnabled) {
            Handler().postDelayed(
                DelayedTask(this, 6),
                300
            )
        } else {
            // Both branches continue to navigateToNextScreen; only the stored premiumStatus
            // differs.
            if (premiumChecker.isPremium()) {
                UserPreferences.putSecureBoolean(this, "premiumStatus", true)
                navigateToNextScreen()
            } else {
                UserPreferences.putSecureBoolean(this, "premiumStatus", false)
                navigateToNextScreen()
            }
        }
    }

    fun navigateToNextScreen() {
        // With the privacy notice confirmed, a user not logged in goes to VerificationActivity and
        // a logged-in one to MainActivity.
        if (UserPreferences.getSecureBoolean(this, "protect_privacy_confirm")) {
            if (!UserPreferences.getSecureBoolean(
                    this,
                    "is_user_logged"
                )
            ) {
                val intent = Intent(this, VerificationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        } else {
            // Without privacy confirmation, a paywall opens only when tracking is disabled and the
            // user is not premium; every other case opens ProtectingPrivacyTextActivity.
            if (!AppController.isTrackingEnabled && !premiumChecker.isPremium()) {
                if (AppController.isTrackingEnabled) {
                    val intent = Intent(this, PremiumActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    // toString turns a missing campaign extra into the text null, so the check is
                    // false rather than throwing; a campaign containing pelnovelOldPremium opens
                    // OldPremium2Activity, anything else PremiumActivity.
                    if (AppController.extras["campaign"].toString()
                            .contains("pelnovelOldPremium")
                    ) {
                        val intent = Intent(this, OldPremium2Activity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, PremiumActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }
            } else {
                val intent = Intent(this, ProtectingPrivacyTextActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        preferences = getSharedPreferences("pelnovelPreferences", Context.MODE_PRIVATE)
        val listener = VersionCheckListener(this)
        val mapperBuilder = GsonBuilder()
        // disableHtmlEscaping keeps characters such as < and = unescaped when this Gson instance
        // writes JSON.
        mapperBuilder.disableHtmlEscaping()
        val mapper: Gson = mapperBuilder.create()
        val versionCheckRequest: VersionCheckRequest = VersionCheckRequest(
            VersionResponseListener(mapper, listener),
            VolleyErrorMessenger(ErrorForwardHandler(listener), "sendMessageNotification"),
            this
        )
        // Queued on the shared AppController queue, so the response arrives after onCreate has
        // returned.
        AppController.getInstance().addToRequestQueue(versionCheckRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a listener that is already removed has no effect, so the second call after
        // onStop changes nothing.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onStop() {
        super.onStop()
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    class PremiumChecker {
        class PremiumStatusCallback : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                // A missing pro entitlement gives null, which does not equal true, so
                // premiumActive becomes false.
                premiumActive = customerInfo.entitlements["pro"]?.isActive == true
            }

            /**
             * Errors leave premiumActive at its previous value.
             */
            override fun onError(error: PurchasesError) {
            }
        }

        // Returns the last known status; the request only updates it asynchronously
        fun isPremium(): Boolean {
            val callback = PremiumStatusCallback()
            Purchases.sharedInstance.getCustomerInfo(callback)
            return premiumActive
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and removed in onStop, so the listener only hears changes
        // while the screen is started.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }
}
