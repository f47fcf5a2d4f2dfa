/*
 * Opens the settings tab of the main screen for a logged-in user before each test. It then follows
 * each row: log out, photo upload, renaming, notification switches, account deletion and the web
 * pages. Each test checks the started activities, the test server and the stored user.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.ui.activities.ChangeNameActivity;
import com.ralreza.pelnovel.ui.activities.MainActivity;
import com.ralreza.pelnovel.ui.activities.NotificationSettingsActivity;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;
import com.ralreza.pelnovel.ui.activities.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.util.UserPreferences;
import dialogs.WarningDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private static final String PHONE = "+34600111222";

    @Rule
    public final TestHost host = new TestHost();

    /**
     * Kept between steps so that tests can read started intents and pause and resume the screen.
     */
    private ActivityController<MainActivity> main;
    private SettingsFragment settings;

    @Before
    public void openSettingsTab() throws Exception {
        host.logIn(PHONE, "Ana");
        shadowOf((Application) host.context).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the map's friends are loaded before the tab changes
        main = Robolectric.buildActivity(MainActivity.class).setup();
        host.waitFor(() -> MapFragment.friends != null);
        MainActivity.bottomBar.select(R.id.navigation_settings);
        host.idle();
        // The tab's fragment is the one hosted in navHostView once the tab is selected.
        settings = (SettingsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.navHostView);
    }

    /** The activity the tab started last, built and started from its intent. */
    private <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so consecutive calls see
        // consecutive starts.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands its extras to the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void logOutLandsOnVerificationWithTheUserCleared() {
        settings.logOutButton.performClick();

        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), intent.getComponent().getClassName());
        // Logging out removes the stored user model and clears the logged-in flag.
        assertNull(UserPreferences.getUserModel(host.context));
        assertFalse(UserPreferences.getSecureBoolean(host.context, "is_user_logged"));
    }

    @Test
    public void pickedPhotoIsUploadedAndShownInTheHeader() throws Exception {
        File photo = new File(host.context.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 PNG gives the picker result a readable file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clearing the header image first means a drawable that appears later comes from the
        // upload.
        SettingsFragment.profilePicture.setImageDrawable(null);

        SettingsFragment.profilePicture.performClick();
        host.idle();
        // The click starts an activity for result; its intent is answered with the file's Uri, as
        // if a photo had been picked.
        Intent pick = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The local user gets its picture url only after the upload, and that url must equal the
        // one the server stored.
        host.waitFor(() -> !UserPreferences.getUserModel(host.context).getProfilePicUrl().isEmpty());
        assertEquals(host.server.user(PHONE).get("profilePicUrl").getAsString(),
                UserPreferences.getUserModel(host.context).getProfilePicUrl());
        host.waitFor(() -> SettingsFragment.profilePicture.getDrawable() != null);
    }

    @Test
    public void newNameIsSavedOnTheServerAndShownInTheHeader() throws Exception {
        settings.changeNameButton.performClick();
        ChangeNameActivity changeName = next(ChangeNameActivity.class);

        changeName.newNameInput.setText("Ana Maria");
        changeName.saveNameButton.performClick();
        // Saving finishes the rename screen once the server has the name.
        host.waitFor(changeName::isFinishing);

        assertEquals("Ana Maria", host.server.user(PHONE).get("fullName").getAsString());
        // Pausing and resuming makes the header read the stored name again.
        main.pause().resume();
        assertEquals("Ana Maria", settings.nameText.getText().toString());
    }

    @Test
    public void emptyNameShowsTheFieldError() {
        settings.changeNameButton.performClick();
        ChangeNameActivity changeName = next(ChangeNameActivity.class);

        // Nothing is typed, so the input is still empty when saving.
        changeName.saveNameButton.performClick();

        EditText input = changeName.newNameInput;
        assertEquals(host.context.getString(R.string.error_field_required), String.valueOf(input.getError()));
        assertFalse(changeName.isFinishing());
    }

    @Test
    public void toggledNotificationIsSavedAndStaysAfterReopening() throws Exception {
        settings.notificationsButton.performClick();
        NotificationSettingsActivity screen = next(NotificationSettingsActivity.class);
        // The switches are checked only once the stored settings have loaded, so the test waits
        // for that first.
        host.waitFor(screen.messageSwitch::isChecked);

        screen.messageSwitch.performClick();
        // The server keeps settings as strings, so the off state is "false"; the local preference
        // then follows it.
        host.waitFor(() -> "false".equals(host.server.setting(PHONE, "message_notification")));
        host.waitFor(() -> !UserPreferences.getSecureBoolean(host.context, "message_notification_preference"));

        settings.notificationsButton.performClick();
        NotificationSettingsActivity reopened = next(NotificationSettingsActivity.class);
        // A fresh screen must show the saved off state, while the untouched friend request setting
        // stays "true".
        host.waitFor(reopened.friendRequestsSwitch::isChecked);
        assertFalse(reopened.messageSwitch.isChecked());
        assertEquals("true", host.server.setting(PHONE, "friend_request_notification"));
    }

    @Test
    public void deleteAccountRejectKeepsTheAccountAndAllowRemovesIt() throws Exception {
        settings.deleteAccountButton.performClick();
        // Reject must close the dialog and leave the account in place.
        WarningDialog.dialog.findViewById(R.id.btnReject).performClick();
        // Some time passes before the check, so a delayed dismissal has run.
        host.pass(java.time.Duration.ofMillis(300));
        assertFalse(WarningDialog.dialog.isShowing());
        assertNotNull(host.server.userId(PHONE));

        settings.deleteAccountButton.performClick();
        WarningDialog.dialog.findViewById(R.id.btnAllow).performClick();
        // Allow removes the user on the server first, then locally, and then lands on
        // verification.
        host.waitFor(() -> host.server.userId(PHONE) == null);
        host.waitFor(() -> UserPreferences.getUserModel(host.context) == null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachWebRowOpensItsPage() {
        // Each row holds a button, the page it must open and the title string for the web screen.
        Object[][] rows = {
                {settings.faqButton, "https://website.example/faq.html", R.string.faq},
                {settings.howToUseButton, "https://website.example/how-to-use.html", R.string.how_to_use},
                {settings.aboutButton, "https://website.example/about.html", R.string.about},
                {settings.termsButton, "https://website.example/terms.html", R.string.terms_and_conditions},
                {settings.privacyButton, "https://website.example/privacy.html", R.string.privacy_policy}};
        for (Object[] row : rows) {
            ((android.view.View) row[0]).performClick();
            // Each click's intent is taken off the queue before the next click, so no row sees
            // another row's intent.
            Intent intent = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getStringExtra("web_url"));
            // The toolbar title extra is the resolved string, not the resource id.
            assertEquals(host.context.getString((int) row[2]), intent.getStringExtra("web_activity_toolbar_title"));
        }
    }
}
