/*
 * Routes a non-organic first start through the splash screen by feeding an attribution conversion
 * to AppsFlyerLib, then drives whichever paywall the splash picked. The tests check its price
 * texts and that continue without an entitlement persists nothing and starts nothing. They also
 * check that restore without an entitlement leaves nothing pending and that a granted pro
 * entitlement stores premium and moves on. The close test shows that the paywall refuses to close
 * until AppController.isTrackingEnabled is true. The @Before clears the tracking and notification
 * flags, so the attribution of an earlier test cannot leak in.
 */
package com.ralreza.pelnovel.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.api.AppController;
import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.util.UserPreferences;

/** J19 PremiumActivity and J20 OldPremium2Activity, on the RevenueCat stand-in (unpaid unless a test grants "pro"). */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @Rule public final TestHost host = new TestHost();

    @Before
    public void nothingReportedYet() {
        // False is the state the close-refused test starts from; that test sets it to true partway
        // through to allow closing.
        AppController.isTrackingEnabled = false;
        AppController.isNotificationsEnabled = false;
    }

    /** A first start on a non-organic install with this campaign: the splash routes to the paywall it picks. */
    private Intent splashRoutesWithCampaign(String campaign) throws Exception {
        // The conversion is reported only after the splash is set up, so the splash is already
        // running when the attribution data arrives.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("af_status", "Non-organic");
        conversion.put("campaign", campaign);
        AppsFlyerLib.reportConversionForTest(conversion);
        // peekNextStartedActivity leaves the intent queued, so that getNextStartedActivity below
        // can still return it.
        host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private boolean premiumStatus() {
        return UserPreferences.getSecureBoolean(host.context, "premiumStatus");
    }

    @Test
    public void nonOrganicFirstStartShowsPricesAndContinueLeavesTheUserUnpaid() throws Exception {
        // An ordinary campaign name routes to PremiumActivity, while pelnovelOldPremium (and
        // pelnovelOldPremium_tr in StartTest) routes to OldPremium2Activity.
        Intent paywall = splashRoutesWithCampaign("summer");
        assertEquals(PremiumActivity.class.getName(), paywall.getComponent().getClassName());

        // The paywall is built from the splash's own intent, so it sees whatever extras the splash
        // set.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, paywall).setup().get();
        host.idle();
        assertEquals(View.VISIBLE, activity.binding.btnSubscribe.getVisibility());
        assertEquals("Unlock Premium for $5.99 a week.", activity.binding.body.getText().toString());
        assertEquals("Or $39.99 a year. Cancel anytime.", activity.binding.cancel.getText().toString());

        activity.binding.btnContinue.performClick();
        host.idle();
        assertFalse(premiumStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void oldPremiumCampaignShowsTheOldPaywallAndContinueLeavesTheUserUnpaid() throws Exception {
        Intent paywall = splashRoutesWithCampaign("pelnovelOldPremium");
        assertEquals(OldPremium2Activity.class.getName(), paywall.getComponent().getClassName());

        OldPremium2Activity activity = Robolectric.buildActivity(OldPremium2Activity.class, paywall).setup().get();
        host.idle();
        assertTrue(activity.getCanPurchase());
        assertEquals(View.VISIBLE, activity.binding.btnSubscribe.getVisibility());

        activity.binding.btnContinue.performClick();
        host.idle();
        assertFalse(premiumStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void restoreWithoutEntitlementStays() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Restore is pressed twice with an idle after each, so a second press after the first
        // answer must still leave no restore pending and no premium flag.
        activity.binding.btnRestoreOrganic.performClick();
        host.idle();
        activity.binding.btnRestoreOrganic.performClick();
        host.idle();
        assertFalse(activity.getRestorePending());
        assertFalse(premiumStatus());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void grantedProPurchaseStoresPremiumAndMovesOn() {
        // Granted before the activity is built, so the offering and the purchase both see the pro
        // entitlement.
        Purchases.grantEntitlementForTest("pro");
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        host.idle();
        activity.binding.btnContinue.performClick();
        host.idle();
        assertTrue(premiumStatus());
        // logged out, privacy not confirmed yet
        assertEquals(ProtectingPrivacyTextActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeIsRefusedForNonOrganicInstalls() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Both clicks go to the same activity: with tracking off the close is ignored, and once
        // the static flag is set the same button finishes it, so the flag is read at click time,
        // not at start.
        activity.binding.premiumButtonCloseOrganic.performClick();
        assertFalse(activity.isFinishing());

        AppController.isTrackingEnabled = true;
        activity.binding.premiumButtonCloseOrganic.performClick();
        assertTrue(activity.isFinishing());
    }
}
