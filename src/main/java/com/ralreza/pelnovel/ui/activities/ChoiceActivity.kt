/*
 * Runs the onboarding question screen. It goes full screen, logs a page-view event, records
 * is_show_tracker, and routes the button taps. The emergency button forwards isShowPremiumPage to
 * EmergencyActivity. Every other tracker button and the close button finish this screen, and they
 * open PremiumActivity with isAfterLogin only when that extra was true. Back presses go to
 * BackPressCallback, which is bound to this activity's lifecycle.
 */
package com.ralreza.pelnovel.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralreza.pelnovel.R
import app.util.UserPreferences
import ef.ActivityChoiceBinding
import jf.BackPressCallback
import utils.ClickFeedback

class ChoiceActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChoiceBinding
    /**
     * Read once in onCreate from the launching intent and defaults to false.
     */
    private var showPremiumPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_choice)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("onboarding_question_page_view", null)

        showPremiumPage = intent.getBooleanExtra("isShowPremiumPage", false)
        // Written on every creation, before the user has made a choice.
        UserPreferences.putSecureBoolean(this, "is_show_tracker", true)

        binding.btnTrackerPhone.setOnClickListener(this)
        binding.btnTrackerPet.setOnClickListener(this)
        binding.btnTrackerLocation.setOnClickListener(this)
        binding.btnTrackerEmergency.setOnClickListener(this)
        binding.btnTrackerFindKids.setOnClickListener(this)
        binding.btnTrackerFindFamily.setOnClickListener(this)
        binding.btnTrackerFindPhone.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnTrackerEmergency -> {
                ClickFeedback.perform(v)
                navigateNext(false)
            }

            R.id.btnTrackerFindKids,
            R.id.btnTrackerFindFamily,
            R.id.btnTrackerPet,
            R.id.btnTrackerLocation,
            R.id.btnTrackerFindPhone,
            R.id.btnTrackerPhone -> {
                // Tracker buttons give click feedback before navigating, but the close button does
                // not.
                ClickFeedback.perform(v)
                navigateNext(true)
            }

            R.id.btnClose -> {
                navigateNext(true)
            }
        }
    }

    /**
     * A true argument finishes the screen and may show the paywall, while false goes to the
     * emergency list. For example, tapping the pet button with showPremiumPage false just finishes
     * the screen and starts nothing.
     */
    private fun navigateNext(afterLogin: Boolean) {
        val mainIntent = Intent(this, MainActivity::class.java)
        val premiumIntent = Intent(this, PremiumActivity::class.java)
        val emergencyIntent = Intent(this, EmergencyActivity::class.java)

        if (afterLogin) {
            // finish only marks the activity for closing, so the startActivity after it still
            // runs.
            finish()
            if (showPremiumPage) {
                premiumIntent.putExtra("isAfterLogin",true)
                startActivity(premiumIntent)
            }
        } else {
            finish()
            emergencyIntent.putExtra("isShowPremiumPage", showPremiumPage)
            startActivity(emergencyIntent)
        }
    }
}
