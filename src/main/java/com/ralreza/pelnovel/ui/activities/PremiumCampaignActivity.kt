/*
 * Shows a single-offer campaign paywall whose countdown deadline is kept in secure preferences
 * across launches. onCreate requests RevenueCat offerings through CampaignOfferingsCallback with
 * this activity. It then restores or renews the deadline stored under offercountdown and starts
 * OfferCountDownTimer with the milliseconds left. Continue buys offerPackage only when
 * purchaseReady is true and the package is set, and this class never assigns either of them
 * itself. openMainScreen clears the task and opens MainActivity.
 */
package com.ralreza.pelnovel.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.util.UserPreferences
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R
import databinding.PremiumCampaignBinding
import fh.OfferingsErrorHandler
import paywall.CampaignOfferingsCallback
import paywall.CampaignPurchaseCallback
import paywall.OfferCountDownTimer
import kotlin.jvm.internal.Ref
import utils.ClickFeedback
import viewmodel.PremiumViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PremiumCampaignActivity : AppCompatActivity(), View.OnClickListener {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  lateinit var binding: PremiumCampaignBinding
  lateinit var viewModel: PremiumViewModel
  var offerPackage: Package? = null
  var purchaseReady = false
  var countdownEnd = ""
  val offerProductId = "com.ralreza.pelnovel.subs_yearly_offer:offerbestprice"
  val logTag = "PremiumCampaignActivity"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    viewModel = ViewModelProvider(this).get(PremiumViewModel::class.java)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_campaign)
    Purchases.sharedInstance.getOfferingsWith(
        OfferingsErrorHandler(logTag),
        CampaignOfferingsCallback(this),
    )

    // This one pattern both formats and parses the stored deadline, so the deadline has
    // whole-second precision. A stored string in any other shape makes parse throw ParseException.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val calendar = Calendar.getInstance()

    // Start a new countdown of 1h 2min when none is stored or the stored one has run out
    countdownEnd = UserPreferences.getSecureString(this, "offercountdown")
    if (countdownEnd.isEmpty()) {
      calendar.add(Calendar.HOUR_OF_DAY, 1)
      calendar.add(Calendar.MINUTE, 2)
      UserPreferences.putSecureString(this, "offercountdown", sdf.format(calendar.time))
    } else {
      // Formatting and then parsing now drops the milliseconds, so both dates compare at whole
      // seconds. Example: a deadline of 11:02:00 read at 10:00:00 gives a diff of 3,720,000 ms and
      // is kept. Read at or after 11:02:00, the diff is at most 0 and a new deadline is written.
      val nowDate = sdf.parse(sdf.format(calendar.time))
      val endDate = sdf.parse(countdownEnd)
      val diff = (endDate.time - nowDate.time)
      if (diff <= 0) {
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.add(Calendar.MINUTE, 2)
        UserPreferences.putSecureString(this, "offercountdown", sdf.format(calendar.time))
      }
    }

    // Re-reading from storage sends both a freshly written and a kept deadline down one path. For
    // example, a deadline 62 minutes ahead passes about 3,720,000 ms to the timer, minus the
    // milliseconds already past the current second.
    val endTime = sdf.parse(UserPreferences.getSecureString(this, "offercountdown"))
    if (endTime != null) {
      val diff = endTime.time - System.currentTimeMillis()
      OfferCountDownTimer(diff, this).start()
    }

    binding.btnBack.setOnClickListener(this)
    binding.btnContinue.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btnBack -> {
        onBackPressedDispatcher.onBackPressed()
      }
      R.id.btnContinue -> {
        ClickFeedback.perform(v)
        if (purchaseReady && offerPackage != null) {
          val package_ = offerPackage ?: return
          // The error lambda and CampaignPurchaseCallback share this one BooleanRef; the lambda
          // sets it to false.
          val purchaseRef = Ref.BooleanRef()
          Purchases.sharedInstance.purchasePackageWith(
              this,
              package_,
              { _, _ -> purchaseRef.element = false },
              CampaignPurchaseCallback(this, purchaseRef))
        }
      }
    }
  }

  /**
   * NEW_TASK with CLEAR_TASK drops the paywall screens from the task, so back from MainActivity
   * cannot return here.
   */
  fun openMainScreen() {
    val intent =
        Intent(this, MainActivity::class.java).apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    startActivity(intent)
  }
}
