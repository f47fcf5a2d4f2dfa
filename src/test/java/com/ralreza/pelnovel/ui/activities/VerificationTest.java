/*
 * Tests phone sign-up on VerificationActivity against the TestHost's server: a number is sent, the
 * server's last one-time code is typed into the six boxes, and the user lands on MainActivity with
 * the login, phone and id stored. Further tests cover a rejected access token sending the user
 * back to verification logged out, an unreachable server leaving the login in place, and invalid
 * numbers never reaching the server. They also cover a wrong code raising a snackbar, the server's
 * platform flags hiding the code option, and focus moving between the code boxes. nextScreen polls
 * the application's started activities, taking each off the queue, and keeps the last one in
 * started.
 */
package com.ralreza.pelnovel.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    // a valid number of the country the picker starts with (the device's locale, US)
    private static final String NUMBER = "2015550123";

    @Rule
    public final TestHost host = new TestHost();

    /**
     * Last intent found by nextScreen; the rejected-token test loops on it until verification
     * appears.
     */
    private Intent started;

    private VerificationActivity verification() {
        return Robolectric.buildActivity(VerificationActivity.class).setup().get();
    }

    private Intent nextScreen() throws InterruptedException {
        // Up to 250 tries with 100 ms passed between them, that is 25 s, before the assert fails.
        for (int i = 0; i < 250 && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++)
            host.pass(Duration.ofMillis(100));
        assertNotNull("no screen started", started);
        return started;
    }

    private void sendNumber(VerificationActivity activity, String number) {
        // Selects the one-time-code option before typing, so the send goes through the code flow
        // rather than a messenger link.
        activity.otpView.performClick();
        activity.identifierInput.setText(number);
        activity.verifyButton.performClick();
    }

    private static String snackbarText(VerificationActivity activity) {
        // Snackbars attach to the activity's view hierarchy, so this lookup finds one once it is
        // shown; null means none yet, which waitFor polls on.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void typeCode(VerificationActivity activity, String code) {
        // Fills one digit per box, so the code needs at least six characters or substring throws;
        // the tests then wait for the next screen without pressing anything, so the sixth digit
        // must submit the code by itself.
        activity.otpInput1.setText(code.substring(0, 1));
        activity.otpInput2.setText(code.substring(1, 2));
        activity.otpInput3.setText(code.substring(2, 3));
        activity.otpInput4.setText(code.substring(3, 4));
        activity.otpInput5.setText(code.substring(4, 5));
        activity.otpInput6.setText(code.substring(5, 6));
    }

    @Test
    public void phoneAndCodeSignUpToMain() throws Exception {
        VerificationActivity activity = verification();
        sendNumber(activity, NUMBER);
        // The code section becomes visible only after the server answers the send, so the test
        // waits for it.
        host.waitFor(() -> activity.codeSection.getVisibility() == View.VISIBLE);

        // Reads the code that the server generated for this very verification.
        typeCode(activity, host.server.lastVerificationCode());

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(UserPreferences.getSecureBoolean(activity, "is_user_logged"));
        // The stored phone carries the +1 dial code in front of the national number entered.
        assertEquals("+1" + NUMBER, UserPreferences.getUserModel(activity).getPhoneNumber());
        // The stored user id must equal, as a string, the id the server gave that number.
        assertEquals(host.server.userId("+1" + NUMBER).toString(), UserPreferences.getUserId(activity));
    }

    @Test
    public void rejectedTokenReturnsToVerification() throws Exception {
        host.logIn("+905321234567", "Ayse");
        // The server has no such token and answers an unknown token with 403, so MainActivity's
        // first authenticated request is refused.
        UserPreferences.putSecureString(host.context, "api_access_token", "tok-expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Other screens may start before the refusal is handled, so starts are consumed until one
        // names VerificationActivity, skipping intents without a component; nextScreen fails the
        // test if none comes in time.
        do nextScreen();
        while (started.getComponent() == null || !started.getComponent().getClassName().equals(VerificationActivity.class.getName()));
        assertFalse(UserPreferences.getSecureBoolean(host.context, "is_user_logged"));
        assertNull(UserPreferences.getUserModel(host.context));
    }

    @Test
    public void anUnreachableBackEndKeepsTheUserLoggedIn() throws Exception {
        host.logIn("+905321234567", "Ayse");
        // Stopped after logIn, so the login is stored but every request fails.
        host.server.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Three seconds pass with no screen started, so a network failure alone must not log the
        // user out.
        host.pass(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(UserPreferences.getSecureBoolean(host.context, "is_user_logged"));
    }

    @Test
    public void aMessengerLinkNoAppOpensFallsBackToTheCode() throws Exception {
        // With checkActivities(true), Robolectric throws on a start that no activity resolves, as
        // on a device without the messenger app; the flow must then fall back to showing the code
        // section.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VerificationActivity activity = verification();
        activity.whatsappView.performClick();
        activity.identifierInput.setText(NUMBER);
        activity.verifyButton.performClick();
        host.waitFor(() -> activity.codeSection.getVisibility() == View.VISIBLE);
    }

    @Test
    public void invalidNumberIsNotSent() throws Exception {
        VerificationActivity activity = verification();
        // An empty number and a two-digit one are both rejected on the device;
        // lastVerificationCode staying null proves that no create request reached the server.
        sendNumber(activity, "");
        sendNumber(activity, "12");
        // Half a second gives any request that was sent time to be answered before the checks.
        host.pass(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.codeSection.getVisibility());
        assertNull(host.server.lastVerificationCode());
    }

    @Test
    public void wrongCodeShowsError() throws Exception {
        VerificationActivity activity = verification();
        sendNumber(activity, NUMBER);
        host.waitFor(() -> activity.codeSection.getVisibility() == View.VISIBLE);
        // Picks a code sure to differ from the real one: 000000, unless the server happened to
        // generate exactly that, then 111111.
        String wrong = host.server.lastVerificationCode().equals("000000") ? "111111" : "000000";

        typeCode(activity, wrong);

        host.waitFor(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.otp_is_not_correct), snackbarText(activity));
        assertFalse(UserPreferences.getSecureBoolean(activity, "is_user_logged"));
    }

    @Test
    public void platformsWithoutOtpHideIt() throws Exception {
        // The arguments are the one-time code, messenger and second messenger options; turning the
        // first off must hide the code option once the integration answer arrives.
        host.server.setPlatforms(false, true, true);
        VerificationActivity activity = verification();
        host.waitFor(() -> activity.otpView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.whatsappView.getVisibility());
    }

    @Test
    public void codeBoxesMoveFocusAndBack() throws Exception {
        VerificationActivity activity = verification();
        // Called directly so the boxes can be tested without a server round trip.
        activity.showCodeInput();
        activity.otpInput1.setText("1");
        assertTrue(activity.otpInput2.hasFocus());
        activity.otpInput2.setText("2");
        activity.otpInput3.setText("3");
        activity.otpInput4.setText("4");
        activity.otpInput5.setText("5");
        assertTrue(activity.otpInput6.hasFocus());
        // Clearing box 5 moves focus back to box 4 and clearing box 4 moves it to box 3, so focus
        // follows the box whose text changed, not the one that was focused.
        activity.otpInput5.setText("");
        assertTrue(activity.otpInput4.hasFocus());
        activity.otpInput4.setText("");
        assertTrue(activity.otpInput3.hasFocus());
    }
}
