/*
 * Robolectric tests that start each alternative paywall, the campaign and special-offer screens
 * and the embeddable PremiumView, then check the prices they show. They also check what a purchase
 * click leaves in the secure premiumStatus preference and which screen is started next, and they
 * cover the choice screen's link to the emergency number list. The TestHost rule supplies the
 * context and idle(), which runs pending work so that purchase and offering answers have landed
 * before the asserts. Every test first resets the static AppController flags, and next() reads
 * started screens through Robolectric's shadow, which takes each intent off its queue.
 */
package com.ralreza.pelnovel.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.ui.PremiumView;
import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.UserPreferences;

/** J21 (the other paywall versions) and J22 (onboarding question, emergency numbers). */
@RunWith(RobolectricTestRunner.class)
public class PaywallVersionsTest {
    @Rule public final TestHost host = new TestHost();

    /**
     * Static AppController fields can carry a value over from an earlier test, so each test starts
     * from these values; the restore and seen-before tests then switch one of them on before
     * starting a screen.
     */
    @Before
    public void defaults() {
        AppController.paywallVariant = "0";
        AppController.paywallShown = false;
        AppController.shouldRestorePurchase = false;
    }

    /**
     * setup() runs create, start, post-create, resume and visible, and the idle after it lets
     * callbacks posted during startup, such as loaded prices, run before the test reads the views.
     */
    private <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        host.idle();
        return activity;
    }

    /**
     * Reads the flag from the app's secure preferences rather than from the activity, so it shows
     * only what a purchase actually persisted.
     */
    private boolean premiumStatus() {
        return UserPreferences.getSecureBoolean(host.context, "premiumStatus");
    }

    /**
     * Returns the class name of the next started activity, or null when nothing was started; the
     * shadow's queue is consumed, so a second call for the same start gives null.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void premium4ShowsItsThreePlansAndAPurchaseLeavesTheUserUnpaid() {
        Premium4Activity activity = start(Premium4Activity.class);
        assertEquals("$39.99 / Year", activity.binding.firstPackagePrice.getText().toString());
        assertEquals("$9.99 / Week", activity.binding.secondPackagePrice.getText().toString());
        assertEquals("$9.99 / Month", activity.binding.thirdPackagePrice.getText().toString());

        // Selects the expanded plan card before pressing next; with no entitlement granted,
        // premiumStatus must stay false and the activity must stay open.
        activity.binding.expandedCardView.performClick();
        activity.binding.nextButton.performClick();
        host.idle();
        assertFalse(premiumStatus());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void premium4RestoreDialogClosesWithTheAnswer() {
        // Set before the activity is built, so the restore dialog already shows during startup.
        AppController.shouldRestorePurchase = true;
        Premium4Activity activity = start(Premium4Activity.class);
        // shown on start, closed by the customer info answer
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Handling the customer info answer must also clear the static flag, not only close the
        // dialog.
        assertFalse(AppController.shouldRestorePurchase);
        assertFalse(activity.isPremiumUser());
    }

    @Test
    public void premium5PagesItsFeaturesAndAGrantedPurchaseGoesToVerification() {
        // Granted before the activity is built, so both the offering load and the later purchase
        // see an active pro entitlement.
        Purchases.grantEntitlementForTest("pro");
        Premium5Activity activity = start(Premium5Activity.class);
        assertEquals(5, ((ViewPager2) activity.findViewById(R.id.viewPagerInfo)).getAdapter().getItemCount());
        assertEquals("$9.99", activity.binding.packageText2.getText().toString());

        activity.binding.btnContinue.performClick();
        host.idle();
        assertTrue(premiumStatus());
        // With the entitlement granted, continue both persists premiumStatus and starts
        // VerificationActivity.
        assertEquals(VerificationActivity.class.getName(), next(activity));
    }

    @Test
    public void premium5SeenBeforeLeadsToTheCampaignWhoseOfferStaysUnpaid() {
        // Marks the paywall as already seen, which is the condition under which the back button is
        // expected to start PremiumCampaignActivity.
        AppController.paywallShown = true;
        Premium5Activity paywall = start(Premium5Activity.class);
        paywall.binding.btnBack.performClick();
        assertEquals(PremiumCampaignActivity.class.getName(), next(paywall));

        // The campaign screen is built on its own rather than from the captured intent, so it must
        // work without extras.
        PremiumCampaignActivity campaign = start(PremiumCampaignActivity.class);
        assertEquals("A whole year for $29.99", campaign.binding.tvOfferPrice.getText().toString());
        campaign.binding.btnContinue.performClick();
        host.idle();
        assertFalse(premiumStatus());
        // Without an entitlement, the campaign's continue leaves premiumStatus false and starts no
        // screen.
        assertNull(next(campaign));
    }

    @Test
    public void specialOfferStaysUnpaidAndItsReasonLeadsOnboardingToTheQuestion() {
        // Built from an explicit intent because this screen reads the isFromOnboarding extra,
        // which start() cannot pass.
        Intent intent = new Intent(host.context, SpecialOfferActivity.class).putExtra("isFromOnboarding", true);
        SpecialOfferActivity activity = Robolectric.buildActivity(SpecialOfferActivity.class, intent).setup().get();
        host.idle();
        assertEquals("Get it for $6.99 a month", activity.binding.purchaseButton.getText().toString());
        activity.binding.purchaseButton.performClick();
        host.idle();
        assertFalse(premiumStatus());

        // Clicking the reason-for-offer row of a screen opened from onboarding is expected to
        // start ChoiceActivity.
        activity.binding.theReasonForOfferLayout.performClick();
        assertEquals(ChoiceActivity.class.getName(), next(activity));
    }

    @Test
    public void specialOffer2ShowsTheWeeklyPriceAndAGrantedPurchaseMovesOn() {
        Purchases.grantEntitlementForTest("pro");
        SpecialOffer2Activity activity = start(SpecialOffer2Activity.class);
        assertEquals("$4.99 / Week", activity.binding.weeklyPrice.getText().toString());
        activity.binding.nextButton.performClick();
        host.idle();
        assertEquals(VerificationActivity.class.getName(), next(activity));
    }

    @Test
    public void premiumViewShowsItsPlansAndAPurchaseLeavesTheUserUnpaid() {
        // This local named host hides the TestHost field, which is why the field is reached as
        // this.host below.
        AppCompatActivity host = start(AppCompatActivity.class);
        // A bare AppCompatActivity gives the view an activity context to inflate into; no XML
        // attributes are passed.
        PremiumView view = new PremiumView(host, null);
        host.setContentView(view);
        this.host.idle();
        assertEquals("$5.99", view.getBestOfferPriceText().getText().toString());
        assertEquals("$39.99", view.getYearlyPriceText().getText().toString());

        view.getContinueButton().performClick();
        this.host.idle();
        assertFalse(premiumStatus());
        // next(host) reads from the bare activity, so null means the view's continue button
        // started no screen through it.
        assertNull(next(host));
    }

    @Test
    public void choiceEmergencyButtonOpensEmergencyNumbersWhoseSearchNarrowsTheList() {
        ChoiceActivity choice = start(ChoiceActivity.class);
        choice.findViewById(R.id.btnTrackerEmergency).performClick();
        Intent intent = shadowOf(choice).getNextStartedActivity();
        assertEquals(EmergencyActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the very intent the choice screen started, so any extras it carries reach
        // EmergencyActivity.
        EmergencyActivity emergency = Robolectric.buildActivity(EmergencyActivity.class, intent).setup().get();
        RecyclerView list = emergency.findViewById(R.id.recyclerView);
        assertEquals(21, list.getAdapter().getItemCount());
        ((EditText) emergency.findViewById(R.id.etSearch)).setText("ind");
        // The count is read without idling, so the narrowing from 21 entries to 2 for "ind" must
        // happen within the setText call.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
