/*
 * Drives the app's start-up from SplashScreenActivity against the TestHost's back-end server. A
 * fresh install ends on the privacy screen, a logged-in user on MainActivity and non-organic
 * attribution on a paywall, while the server's version answer can raise the maintenance or update
 * dialog instead. Since the splash routes asynchronously, nextScreen polls the application's queue
 * of started activities and passes 100 ms through host.pass between tries, for at most 250 tries
 * (25 s), and keeps what it finds in started. The @Before clears static state that an earlier test
 * may have left: the tracking and notification flags, the splash's premium flag and the two dialog
 * holders that waitFor inspects.
 */
package com.ralreza.pelnovel.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.appsflyer.AppsFlyerLib;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.api.AppController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ui.dialogs.MaintenanceDialogHolder;
import app.ui.dialogs.UpdateDialogHolder;
import app.util.UserPreferences;
import backend.BackendQueue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestHost host = new TestHost();

    /**
     * Holds the last intent that nextScreen found, so a test can read more of it after the assert,
     * as the update test does with its data string.
     */
    private Intent started;

    @Before
    public void freshStart() {
        // the attribution and premium state of an earlier test's app
        AppController.isTrackingEnabled = false;
        AppController.isNotificationsEnabled = false;
        // Reset through the Kotlin companion object, because the premium flag lives there rather
        // than on an activity instance.
        SplashScreenActivity.Companion.setPremiumActive(false);
        // Nulled so that waitFor can only see a dialog created by this test's splash.
        MaintenanceDialogHolder.dialog = null;
        UpdateDialogHolder.dialog = null;
    }

    private SplashScreenActivity splash() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    private Intent nextScreen() throws InterruptedException {
        // Polls the application rather than one activity, so starts from any screen (splash,
        // privacy, web view) are found; each found intent is taken off the queue, and after 250
        // empty tries of 100 ms the assert fails.
        for (int i = 0; i < 250 && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++)
            host.pass(Duration.ofMillis(100));
        assertNotNull("no screen started", started);
        return started;
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void freshInstallReachesPrivacyScreen() throws Exception {
        splash();
        assertEquals(ProtectingPrivacyTextActivity.class.getName(), className(nextScreen()));
        // A fresh start with no attribution still ends with isTrackingEnabled set to true.
        assertTrue(AppController.isTrackingEnabled);
    }

    @Test
    public void privacyConfirmLeadsToVerification() throws Exception {
        ProtectingPrivacyTextActivity privacy = Robolectric.buildActivity(ProtectingPrivacyTextActivity.class).setup().get();
        // Confirming must both store the secure protect_privacy_confirm flag and start
        // verification.
        privacy.confirmButton.performClick();
        assertEquals(VerificationActivity.class.getName(), className(nextScreen()));
        assertTrue(UserPreferences.getSecureBoolean(privacy, "protect_privacy_confirm"));
    }

    @Test
    public void privacyLinkLoadsWebPage() throws Exception {
        ProtectingPrivacyTextActivity privacy = Robolectric.buildActivity(ProtectingPrivacyTextActivity.class).setup().get();
        Spanned text = (Spanned) privacy.privacyText.getText();
        // Calls the first ClickableSpan's onClick directly with the text view instead of
        // simulating a tap on it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy.privacyText);
        // The web screen is built from the intent the span started, so the URL it loads comes from
        // that intent.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, nextScreen()).setup().get();
        assertEquals("https://legal.example/privacy.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(web.getString(R.string.privacy_policy), web.toolbarTitle.getText().toString());

        // a link on the page opens on a new web screen
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://legal.example/cookies.html");
        // The link's URL is expected as the web_url extra of a new start, not as a load in the
        // same WebView.
        assertEquals("https://legal.example/cookies.html", nextScreen().getStringExtra("web_url"));
    }

    @Test
    public void maintenanceShowsExitDialog() throws Exception {
        // The arguments are min version, current version and maintenance; true makes the version
        // endpoint report maintenance.
        host.server.setVersion("1.0.0", "1.0.35", true);
        SplashScreenActivity activity = splash();
        host.waitFor(() -> MaintenanceDialogHolder.dialog != null && MaintenanceDialogHolder.dialog.isShowing());
        MaintenanceDialogHolder.dialog.findViewById(R.id.btnExit).performClick();
        // Exit in the maintenance dialog must finish the splash itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerMinVersionShowsUpdateDialog() throws Exception {
        // Min and current are both 1.0.36, which the update dialog test expects to be newer than
        // the installed build; maintenance is off, so only the update path applies.
        host.server.setVersion("1.0.36", "1.0.36", false);
        splash();
        host.waitFor(() -> UpdateDialogHolder.dialog != null && UpdateDialogHolder.dialog.isShowing());
        UpdateDialogHolder.dialog.findViewById(R.id.btnUpdate).performClick();
        // Update starts an ACTION_VIEW intent, and started, kept by nextScreen, is then used to
        // check that its data ends with the app's package id.
        assertEquals(Intent.ACTION_VIEW, nextScreen().getAction());
        assertTrue(started.getDataString().endsWith("id=com.ralreza.pelnovel"));
    }

    @Test
    public void versionErrorStillRoutesOn() throws Exception {
        // Replaces the app's request queue with one aimed at an address the test server doesn't
        // serve, so the version request fails; the splash must still route to the privacy screen.
        AppController.getInstance().requestQueue = BackendQueue.create(host.context, "http://127.0.0.1:1");
        splash();
        assertEquals(ProtectingPrivacyTextActivity.class.getName(), className(nextScreen()));
    }

    @Test
    public void loggedInUserGoesToMain() throws Exception {
        // A stored logged-in user sends the splash to MainActivity instead of the privacy screen.
        host.logIn("+905321234567", "Ayse");
        splash();
        assertEquals(MainActivity.class.getName(), className(nextScreen()));
    }

    @Test
    public void nonOrganicUnpaidGoesToPaywall() throws Exception {
        // Here the splash is already running when the conversion arrives, and nextScreen waits for
        // its reaction.
        splash();
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Non-organic");
        data.put("campaign", "spring");
        AppsFlyerLib.reportConversionForTest(data);
        assertEquals(PremiumActivity.class.getName(), className(nextScreen()));
    }

    @Test
    public void oldPremiumCampaignGoesToOldPaywall() throws Exception {
        splash();
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Non-organic");
        // A campaign with a suffix after the old-premium name still reaches OldPremium2Activity.
        data.put("campaign", "pelnovelOldPremium_tr");
        AppsFlyerLib.reportConversionForTest(data);
        assertEquals(OldPremium2Activity.class.getName(), className(nextScreen()));
    }
}
