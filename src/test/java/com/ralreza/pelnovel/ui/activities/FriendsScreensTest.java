/*
 * Exercises the add-friend, sent-request, received-request, edit-friends and blocked-users screens
 * against the BackendServer. Each test logs in ME, seeds users, contacts and relations on the
 * server, builds a screen with Robolectric and acts through its views. It then waits until an
 * adapter, layout or snackbar shows the reply and checks the relation the server holds. The
 * helpers at the end find recycler rows, read their texts, pick an item from a row's popup list
 * and search the view tree for snackbar text.
 */
package com.ralreza.pelnovel.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import github.com.st235.lib_expandablebottombar.Notification;

/**
 * The friends screens (J8 to J12) against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsScreensTest {

    /**
     * Numbers are kept in full international form, while the add screen is typed only the national
     * digits; typing 5321112222 reaches AYSE.
     */
    private static final String ME = "+905321110000", AYSE = "+905321112222", BURAK = "+905321113333";

    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void aRequestToARegisteredNumberIsSentAndShowsInTheSentList() throws Exception {
        host.logIn(ME, "Me");
        host.server.addUser(AYSE, "Ayse");
        AddFriendActivity activity = addFriend("5321112222");
        // The add reply comes asynchronously, so the success snackbar is awaited before the number
        // field is checked for having been cleared.
        host.waitFor(() -> snackbar(activity, R.string.friend_request_sent_success));
        assertEquals("", activity.phoneNumberEditText.getText().toString());

        FollowRequestsActivity sent = Robolectric.buildActivity(FollowRequestsActivity.class).setup().get();
        // The adapter is created only when the server's list arrives, so a non-null adapter means
        // the rows can be read.
        host.waitFor(() -> sent.followRequestsAdapter != null);
        assertEquals("Ayse", text(row(sent, R.id.followRequestsRecylerView, 0), R.id.rowNameText));
    }

    @Test
    public void anUnknownNumberOffersTheInvite() throws Exception {
        host.logIn(ME, "Me");
        AddFriendActivity activity = addFriend("5329998877");
        // peekNextStartedActivity looks without consuming, so the share intent is still there for
        // getNextStartedActivity on the next line.
        host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://site.example/invite"));
    }

    @Test
    public void addingYourselfAndAddingTwiceShowTheirMessages() throws Exception {
        host.logIn(ME, "Me");
        host.server.relate(ME, AYSE, "ACTIVE");
        // ME's own national digits must be refused first; AYSE is already an ACTIVE friend, so the
        // second add on the same screen reports already added.
        AddFriendActivity activity = addFriend("5321110000");
        host.waitFor(() -> snackbar(activity, R.string.cannot_add_himself_herself));
        activity.phoneNumberEditText.setText("5321112222");
        activity.addButton.performClick();
        host.waitFor(() -> snackbar(activity, R.string.already_added));
    }

    @Test
    public void searchFiltersTheContacts() throws Exception {
        host.logIn(ME, "Me");
        host.server.addUser(AYSE, "Ayse");
        // Only the first contact belongs to a registered user, yet the list shows both.
        host.server.addContact(ME, "Ayse", AYSE);
        host.server.addContact(ME, "Bob", "+905329998877");
        AddFriendActivity activity = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        host.waitFor(() -> activity.contactsAdapter != null && activity.contactsAdapter.getItemCount() == 2);
        // The lowercase "bo" matches the capitalised name Bob and not Ayse, so the filter ignores
        // case.
        activity.searchEditText.setText("bo");
        host.waitFor(() -> activity.contactsAdapter.getItemCount() == 1);
        assertEquals("Bob", text(row(activity, R.id.contactsRecyclerView, 0), R.id.rowNameText));
    }

    @Test
    public void editFriendsDeletesAndBlocks() throws Exception {
        host.logIn(ME, "Me");
        host.server.relate(ME, AYSE, "ACTIVE");
        host.server.relate(ME, BURAK, "ACTIVE");
        EditFriendsActivity activity = Robolectric.buildActivity(EditFriendsActivity.class).setup().get();
        host.waitFor(() -> activity.friendsAdapter != null);

        // Delete removes the relation, so relationStatus returns null, while Block keeps one with
        // status BLOCKED; after the delete the remaining friend moves to position 0.
        chooseFromMenu(activity, R.id.friendsRecyclerView, 0, "Delete");
        host.waitFor(() -> activity.friendsAdapter.getItemCount() == 1);
        assertNull(host.server.relationStatus(ME, AYSE));

        chooseFromMenu(activity, R.id.friendsRecyclerView, 0, "Block");
        host.waitFor(() -> activity.emptyFriendsLayout.getVisibility() == View.VISIBLE);
        assertEquals("BLOCKED", host.server.relationStatus(ME, BURAK));
    }

    @Test
    public void acceptingARequestMakesAFriendAndClearsTheBadge() throws Exception {
        host.logIn(ME, "Me");
        host.server.relate(AYSE, ME, "PENDING");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The friends tab badge shows while a received request is pending and must hide once it is
        // accepted.
        Notification badge = MainActivity.bottomBar.getMenu().findItemById(R.id.navigation_friends).notification();
        host.waitFor(badge::isShown);
        main.findViewById(R.id.btnFriendRequests).performClick();
        // The intent the button recorded is built into a new activity, since Robolectric records
        // started activities without creating them.
        FriendRequestsActivity activity = Robolectric.buildActivity(FriendRequestsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        host.waitFor(() -> activity.friendRequestsAdapter != null);

        row(activity, R.id.friendRequestsRecyclerView, 0).findViewById(R.id.rowActionBtn).performClick();
        // Both conditions must hold at once, so the list is empty and the badge hidden together
        // before the server state is checked.
        host.waitFor(() -> activity.emptyFriendRequestsLayout.getVisibility() == View.VISIBLE && !badge.isShown());
        assertEquals("ACTIVE", host.server.relationStatus(ME, AYSE));
    }

    @Test
    public void removingTheLastSentRequestShowsTheEmptyLayout() throws Exception {
        host.logIn(ME, "Me");
        host.server.relate(ME, AYSE, "PENDING");
        FollowRequestsActivity activity = Robolectric.buildActivity(FollowRequestsActivity.class).setup().get();
        host.waitFor(() -> activity.followRequestsAdapter != null);
        // With one sent request the empty layout starts hidden.
        assertFalse(activity.emptyFollowRequestsLayout.getVisibility() == View.VISIBLE);

        // The row button on a sent request withdraws it, which deletes the relation on the server.
        row(activity, R.id.followRequestsRecylerView, 0).findViewById(R.id.rowActionBtn).performClick();
        host.waitFor(() -> activity.emptyFollowRequestsLayout.getVisibility() == View.VISIBLE);
        assertNull(host.server.relationStatus(ME, AYSE));
    }

    @Test
    public void unblockingBringsTheUserBackAsAFriend() throws Exception {
        host.logIn(ME, "Me");
        host.server.relate(ME, AYSE, "BLOCKED");
        BlockedUsersActivity activity = Robolectric.buildActivity(BlockedUsersActivity.class).setup().get();
        host.waitFor(() -> activity.blockedUsersAdapter != null);

        // Unblocking turns the relation back to ACTIVE rather than removing it.
        row(activity, R.id.blockedUsersRecylerView, 0).findViewById(R.id.rowActionBtn).performClick();
        host.waitFor(() -> activity.emptyBlockedUsersLayout.getVisibility() == View.VISIBLE);
        assertEquals("ACTIVE", host.server.relationStatus(ME, AYSE));
    }

    /**
     * Builds the screen, types the number and presses add without waiting, leaving the wait for
     * the reply to the caller.
     */
    private AddFriendActivity addFriend(String typedNumber) {
        AddFriendActivity activity = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        activity.phoneNumberEditText.setText(typedNumber);
        activity.addButton.performClick();
        return activity;
    }

    /**
     * Opens the row's action popup and clicks every entry whose text equals item, passing the
     * position as both position and id with no view. If nothing matches, nothing is clicked and
     * the caller's later wait times out.
     */
    private void chooseFromMenu(Activity activity, int recyclerId, int position, String item) {
        row(activity, recyclerId, position).findViewById(R.id.rowActionBtn).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if (item.equals(menu.getListView().getItemAtPosition(i))) {
                menu.getListView().performItemClick(null, i, i);
            }
        }
    }

    /**
     * Idles first so the adapter's latest data is laid out; a position with no bound holder gives
     * null here, and reading itemView then throws.
     */
    private View row(Activity activity, int recyclerId, int position) {
        host.idle();
        RecyclerView recycler = activity.findViewById(recyclerId);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's decor view, so it is true only while the snackbar is attached there.
     */
    private static boolean snackbar(Activity activity, int message) {
        return hasText(activity.getWindow().getDecorView(), activity.getString(message));
    }

    private static boolean hasText(View view, String text) {
        // Only views with the Material snackbar_text id are compared, so the same text in another
        // view does not count; the search stops at the first match.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
