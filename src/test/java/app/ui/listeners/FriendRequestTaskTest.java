/*
 * Drives the friend-request push from arrival to server state. Setup logs in ME, registers ALI
 * with a PENDING relation from ALI to ME, and opens MainActivity. push then hands a notification
 * payload to OneSignal's test hook and returns the latest dialog. Each test presses a dialog
 * button and waits for the relation status the BackendServer holds, or checks that a push with
 * another action shows no dialog and leaves the relation as it was.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.onesignal.OneSignal;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class FriendRequestTaskTest {

    /**
     * relate and relationStatus take the numbers in the same ALI, ME order, so each test reads
     * back the very relation setup created.
     */
    static final String ME = "+905321110000", ALI = "+905321110001";

    @Rule public final TestHost host = new TestHost();
    int ali;

    @Before
    public void aliAsksWhileMainIsOpen() throws Exception {
        // Location is granted before MainActivity is built, so its setup runs with location
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.logIn(ME, "Deniz Kaya");
        ali = host.server.addUser(ALI, "Ali Veli");
        host.server.relate(ALI, ME, "PENDING");
        Robolectric.buildActivity(MainActivity.class).setup();
        host.idle();
    }

    Dialog push(String action) throws Exception {
        // The payload carries ALI's server id as a string in _id, with name, phone and an empty
        // image; _action selects which kind of push the app handles.
        OneSignal.receiveNotificationForTest(new JSONObject().put("_id", String.valueOf(ali)).put("_name", "Ali Veli")
                .put("_phoneNumber", ALI).put("_image", "").put("_action", action));
        // Runs the main-looper work the notification posted, so a dialog exists before it is
        // looked up.
        host.idle();
        // getLatestDialog yields null when no dialog has been shown in this test, which the last
        // test relies on.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptingTheFriendshipPushMakesTheTwoFriends() throws Exception {
        Dialog dialog = push("friendship");
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnFriendAccept).performClick();
        // The accept reaches the server asynchronously, so waitFor keeps running the looper until
        // the relation turns ACTIVE, failing after 10 s.
        host.waitFor(() -> "ACTIVE".equals(host.server.relationStatus(ALI, ME)));
    }

    @Test
    public void blockingTheFriendshipPushBlocksTheSender() throws Exception {
        push("friendship").findViewById(R.id.btnFriendBlock).performClick();
        host.waitFor(() -> "BLOCKED".equals(host.server.relationStatus(ALI, ME)));
    }

    @Test
    public void aPushOfAnotherKindShowsNoDialog() throws Exception {
        assertNull(push("message"));
        // With no dialog, nothing was sent and the relation keeps the status setup gave it.
        assertEquals("PENDING", host.server.relationStatus(ALI, ME));
    }
}
