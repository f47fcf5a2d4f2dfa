/*
 * Shows a three-plan subscription paywall with a swipeable feature carousel and page dots, then
 * sends the user onward. onCreate reads the entry-source flags from the intent, logs a matching
 * analytics event, builds the carousel and its dots, requests RevenueCat offerings through
 * OfferingsCallback with this activity, and wires every button to onClick. Tapping a plan sets
 * selectedIndex and calls updatePackageSelection, which maps the index onto one of three package
 * fields and stores it in selectedPackage. Continue buys that package only when canPurchase is
 * true. Back and cancel either hand off to PremiumCampaignActivity, simply close, or call
 * openNextScreen, depending on showCampaign and fromNonorganic.
 */
package com.ralreza.pelnovel.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import adapters.PremiumInfoAdapter
import app.map.NoOpClickListener
import app.util.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.api.AppController
import com.ralreza.pelnovel.model.PremiumInfoModel
import databinding.Premium5ActivityBinding
import fh.OfferingsErrorHandler
import paywall.OfferCountDownTimer
import paywall.OfferingsCallback
import paywall.PurchaseCallback
import kotlin.jvm.internal.Ref
import utils.ClickFeedback
import viewmodel.PremiumViewModel

class Premium5Activity : AppCompatActivity(), View.OnClickListener {

  companion object {
    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun findPackageById(productId: String, packages: List<Package>): Package? {
      // Returns the last package whose product id equals productId when several match, and null
      // for an empty list or no match.
      return packages.lastOrNull { pkg -> pkg.product.id == productId }
    }
  }

  var fromOnboarding = false
  var fromNonorganic = false
  var buttonClick = false
  var afterLogin = false
  var showCampaign = false
  /**
   * Only updatePackageSelection fills selectedPackage, copying it from the three fields below.
   * This class never assigns yearlyPackage, trialPackage, monthlyPackage or canPurchase itself, so
   * they stay null or false until set elsewhere, and Continue does nothing until then.
   */
  var selectedPackage: Package? = null
  var yearlyPackage: Package? = null
  var trialPackage: Package? = null
  var monthlyPackage: Package? = null
  var canPurchase = false

  lateinit var binding: Premium5ActivityBinding
  lateinit var viewModel: PremiumViewModel
  lateinit var viewPager: ViewPager2
  lateinit var adapter: PremiumInfoAdapter
  val logTag = "Premium5Activity"

  /**
   * Starts at 1, which updatePackageSelection maps to trialPackage and the free-trial button text;
   * 0 is monthly and 2 is yearly.
   */
  var selectedIndex = 1
  val weeklyProductId = "com.ralreza.pelnovel.subs.direct.weekly:weekly"
  val monthlyTrialProductId = "com.ralreza.pelnovel.subs_monthly_trial:monthlyprotrial"
  val yearlyProductId = "com.ralreza.pelnovel.subs_yearly:yearlylookaprice"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    viewModel = ViewModelProvider(this).get(PremiumViewModel::class.java)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_premium5)
    fromOnboarding = intent.getBooleanExtra("isFromOnboarding", false)
    fromNonorganic = intent.getBooleanExtra("isFromNonorganic", false)
    buttonClick = intent.getBooleanExtra("isButtonClick", false)
    afterLogin = intent.getBooleanExtra("isAfterLogin", false)
    showCampaign = intent.getBooleanExtra("isShowCampaign", false)
    // Once the paywall has been shown before, leaving it leads to the campaign offer
    if (AppController.paywallShown) {
      showCampaign = true
    } else {
      AppController.paywallShown = true
    }
    // Only the first true flag in this order is logged: onboarding or non-organic, then the
    // top-right button, then after-login. With no flag set, no view event is sent. openNextScreen
    // checks the flags in the same order.
    if (fromOnboarding || fromNonorganic) {
      FirebaseAnalytics.getInstance(this).logEvent("onboarding_paywall_view", null)
    } else if (buttonClick) {
      FirebaseAnalytics.getInstance(this).logEvent("limited_offer_paywall_open_right_top", null)
    } else if (afterLogin) {
      FirebaseAnalytics.getInstance(this).logEvent("onboarding_after_login_paywall_open", null)
    }
    // Five pages each carry two features (icon, title, description), so the carousel shows ten
    // features and dotsCount below is 5.
    val premiumInfoList =
        listOf(
            PremiumInfoModel(
                R.drawable.ic_premiuminfo_wide,
                getString(R.string.premiuminfo_title1),
                getString(R.string.premiuminfo_desc1),
                R.drawable.ic_premiuminfo_navigation,
                getString(R.string.premiuminfo_title2),
                getString(R.string.premiuminfo_desc2)),
            PremiumInfoModel(
                R.drawable.ic_premiuminfo_sos,
                getString(R.string.premiuminfo_title3),
                getString(R.string.premiuminfo_desc3),
                R.drawable.ic_premiuminfo_history,
                getString(R.string.premiuminfo_title4),
                getString(R.string.premiuminfo_desc4)),
            PremiumInfoModel(
                R.drawable.ic_premiuminfo_notification,
                getString(R.string.premiuminfo_title5),
                getString(R.string.premiuminfo_desc5),
                R.drawable.ic_premiuminfo_moments,
                getString(R.string.premiuminfo_title6),
                getString(R.string.premiuminfo_desc6)),
            PremiumInfoModel(
                R.drawable.ic_premiuminfo_private,
                getString(R.string.premiuminfo_title7),
                getString(R.string.premiuminfo_desc7),
                R.drawable.ic_premiuminfo_setup,
                getString(R.string.premiuminfo_title8),
                getString(R.string.premiuminfo_desc8)),
            PremiumInfoModel(
                R.drawable.ic_premiuminfo_gps,
                getString(R.string.premiuminfo_title9),
                getString(R.string.premiuminfo_desc9),
                R.drawable.ic_premiuminfo_pim,
                getString(R.string.premiuminfo_title10),
                getString(R.string.premiuminfo_desc10)))
    adapter = PremiumInfoAdapter(premiumInfoList)

    viewPager = findViewById(R.id.viewPagerInfo)
    viewPager.adapter = adapter

    val dotsCount = premiumInfoList.size
    val dotsLayout = findViewById<LinearLayout>(R.id.dotsLayout)
    val dots = arrayOfNulls<ImageView>(dotsCount)
    // Sizes are raw pixels, not dp: each dot is 16x16 px with 8 px on each side, and all dots
    // share this one params object.
    val layoutParams =
        LinearLayout.LayoutParams(16, 16)
            .apply { setMargins(8, 0, 8, 0) }

    // One inactive dot per carousel page is added in page order, so child i of dotsLayout matches
    // page i, which updateIndicators relies on.
    for (i in 0 until dotsCount) {
      dots[i] = ImageView(applicationContext)
      dots[i]?.setImageResource(R.drawable.ic_indicator_inactive)
      dots[i]?.layoutParams = layoutParams
      dotsLayout.addView(dots[i])
    }

    // ViewPager2 starts on page 0, so the first dot is lit before any page-change callback fires.
    updateIndicators(0)

    viewPager.registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            updateIndicators(position)
          }
        })

    // Offerings load asynchronously; the callback receives this activity, and errors go to
    // OfferingsErrorHandler tagged with logTag.
    Purchases.sharedInstance.getOfferingsWith(
        OfferingsErrorHandler(logTag),
        OfferingsCallback(this),
    )
    OfferCountDownTimer(this).start()

    binding.lytPackage1.setOnClickListener(NoOpClickListener())

    binding.btnBack.setOnClickListener(this)
    binding.btnCancelAnytime.setOnClickListener(this)
    binding.btnContinue.setOnClickListener(this)
    binding.lytPackage1.setOnClickListener(this)
    binding.lytPackage2.setOnClickListener(this)
    binding.lytPackage3.setOnClickListener(this)
  }

  /**
   * Lights the dot at position and dims all the others by walking dotsLayout's children. Every
   * child must be an ImageView or the cast throws. A position outside 0 until childCount leaves
   * all dots inactive.
   */
  fun updateIndicators(position: Int) {
    val dotsLayout = findViewById<LinearLayout>(R.id.dotsLayout)
    for (i in 0 until dotsLayout.childCount) {
      val dot = dotsLayout.getChildAt(i) as ImageView
      if (i == position) {
        dot.setImageResource(R.drawable.ic_indicator_active)
      } else {
        dot.setImageResource(R.drawable.ic_indicator_inactive)
      }
    }
  }

  /**
   * Clears the tint and text colour on all three plan rows first, so only the chosen row ends up
   * highlighted. It then highlights by selectedIndex and points selectedPackage at the matching
   * field; if that field is still null, selectedPackage becomes null and Continue is ignored. Only
   * the trial row switches the button to the free-trial label. An index other than 0, 1 or 2
   * leaves every row plain and selectedPackage unchanged.
   */
  fun updatePackageSelection() {
    binding.packageBackground1.backgroundTintList = null
    binding.packageBackground2.backgroundTintList = null
    binding.packageBackground3.backgroundTintList = null
    binding.packageText1.setTextColor(getColor(R.color.white))
    binding.packageText2.setTextColor(getColor(R.color.white))
    binding.packageText3.setTextColor(getColor(R.color.white))
    when (selectedIndex) {
      0 -> {
        binding.packageBackground1.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorfafa2c)
        binding.packageText1.setTextColor(getColor(R.color.color1D2984))
        selectedPackage = monthlyPackage
        binding.btnContinue.text = getString(R.string.continuetext)
      }
      1 -> {
        binding.packageBackground2.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorfafa2c)
        binding.packageText2.setTextColor(getColor(R.color.color1D2984))
        selectedPackage = trialPackage
        binding.btnContinue.text = getString(R.string.start3dayfreetrial)
      }
      2 -> {
        binding.packageBackground3.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorfafa2c)
        binding.packageText3.setTextColor(getColor(R.color.color1D2984))
        selectedPackage = yearlyPackage
        binding.btnContinue.text = getString(R.string.continuetext)
      }
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btnBack -> {
        // With no registered callbacks, onBackPressed finishes this activity, and the campaign
        // screen started right after replaces the paywall. Cancel below follows the same three
        // branches.
        if (showCampaign) {
          onBackPressedDispatcher.onBackPressed()
          startActivity(Intent(this, PremiumCampaignActivity::class.java))
        } else if (fromNonorganic) {
          onBackPressedDispatcher.onBackPressed()
        } else {
          openNextScreen()
        }
      }
      R.id.btnCancelAnytime -> {
        if (showCampaign) {
          onBackPressedDispatcher.onBackPressed()
          startActivity(Intent(this, PremiumCampaignActivity::class.java))
        } else if (fromNonorganic) {
          onBackPressedDispatcher.onBackPressed()
        } else {
          openNextScreen()
        }
      }
      R.id.btnContinue -> {
        // selectedPackage is a mutable property, so the elvis copy is what gives a non-null local
        // for the purchase call.
        if (canPurchase && selectedPackage != null) {
          val package_ = selectedPackage ?: return
          // One BooleanRef is shared by the error lambda, which sets it to false, and by
          // PurchaseCallback, which receives the same reference.
          val purchaseRef = Ref.BooleanRef()
          Purchases.sharedInstance.purchasePackageWith(
              this,
              package_,
              { _, _ -> purchaseRef.element = false },
              PurchaseCallback(this, purchaseRef))
        }
      }
      R.id.lytPackage1 -> {
        selectedIndex = 0
        ClickFeedback.perform(v)
        updatePackageSelection()
      }
      R.id.lytPackage2 -> {
        selectedIndex = 1
        ClickFeedback.perform(v)
        updatePackageSelection()
      }
      R.id.lytPackage3 -> {
        selectedIndex = 2
        ClickFeedback.perform(v)
        updatePackageSelection()
      }
    }
  }

  /**
   * Logs the purchase event for the entry source, using the same flag order as onCreate. It then
   * opens VerificationActivity when the secure preference is_user_logged is false and MainActivity
   * otherwise. NEW_TASK with CLEAR_TASK empties the task first, so back cannot return to the
   * paywall.
   */
  fun openNextScreen() {
    if (fromOnboarding || fromNonorganic) {
      FirebaseAnalytics.getInstance(this).logEvent("onboarding_paywall_purchase", null)
    } else if (buttonClick) {
      FirebaseAnalytics.getInstance(this).logEvent("limited_offer_paywall_purchase_right_top", null)
    } else if (afterLogin) {
      FirebaseAnalytics.getInstance(this).logEvent("onboarding_after_login_paywall_purchase", null)
    }
    val targetActivity =
        if (!UserPreferences.getSecureBoolean(this, "is_user_logged")) {
          VerificationActivity::class.java
        } else {
          MainActivity::class.java
        }
    val intent =
        Intent(this, targetActivity).apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    startActivity(intent)
  }
}
