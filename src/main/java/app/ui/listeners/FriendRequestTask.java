/*
 * Runs on the handler that received a foreground notification and decides whether the system shows
 * it. The badges are refreshed first when the owner is a MainActivity, then the push's additional
 * data is read. Missing required fields, an action other than friendship, or a user who is not
 * logged in all let the notification display unchanged. Otherwise a friend dialog is shown and the
 * notification is suppressed; the user's choice later calls ActivityHelper to activate, block or
 * accept the sender, then refreshes the badges.
 */
package app.ui.listeners;

import callbacks.StatusCallback;
import app.callbacks.SuccessCallback;
import app.dialogs.FriendDialog;
import app.pelnovel.network.ActivityHelper;
import app.map.MapFragment;
import app.util.UserPreferences;

import com.onesignal.OSNotificationReceivedEvent;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import org.json.JSONObject;

/**
 * Handles a friendship push payload: shows the friend dialog to a logged-in user
 * and applies the chosen action.
 */
public final class FriendRequestTask implements Runnable {

    public final ActivityHandler holder;
    public final JSONObject payload;
    /**
     * Completed once on each branch of run, which tells OneSignal whether to display the
     * notification.
     */
    public final OSNotificationReceivedEvent event;

    public FriendRequestTask(ActivityHandler holder,
                             JSONObject payload,
                             OSNotificationReceivedEvent event) {
        this.holder = holder;
        this.payload = payload;
        this.event = event;
    }

    @Override
    public void run() {

        if (holder.owner instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) holder.owner;
            MainActivity.setupBadges(holder.owner);
        }

        // A missing key yields null rather than an empty string, so the check below covers both
        // cases. A null payload would throw NullPointerException here.
        String id = payload.optString("_id", null);
        String name = payload.optString("_name", null);
        String phoneNumber = payload.optString("_phoneNumber", null);
        // The image is optional: it is not checked and may reach the dialog as null.
        String image = payload.optString("_image", null);
        String action = payload.optString("_action", null);

        payload.toString();

        // The null and empty checks come first, so action.equals below never runs on null.
        if (id == null || id.isEmpty()
                || name == null || name.isEmpty()
                || phoneNumber == null || phoneNumber.isEmpty()
                || action == null || action.isEmpty()){

            event.complete(event.getNotification());

        } else if (action.equals("friendship")){

            if (UserPreferences.getSecureBoolean(holder.owner, "is_user_logged")) {

                // The dialog's listener runs later, after this method has already completed the
                // notification.
                FriendDialog.show(holder.owner, new FriendDialog.Listener() {
                    @Override
                    public void onActivate() {
                        StatusCallback statusCallback = new StatusCallback() {
                            @Override
                            public void onStatusChanged(ActivityHelper.FriendStatus status, int code) {
                                if (holder.owner instanceof MainActivity) {
                                    // Only activation also reloads the friends shown by the map
                                    // fragment; block and accept refresh only the badges.
                                    MapFragment.getInstance().loadFriends();
                                    MainActivity.setupBadges(holder.owner);
                                }
                            }

                            // Failures are ignored; no message or retry follows.
                            @Override
                            public void onFailure() {

                            }
                        };
                        ActivityHelper.updateFriendStatus(holder.owner, statusCallback, ActivityHelper.FriendStatus.ACTIVE, id, 0);
                    }

                    @Override
                    public void onBlock() {
                        StatusCallback statusCallback = new StatusCallback() {
                            @Override
                            public void onStatusChanged(ActivityHelper.FriendStatus status, int code) {
                                if (holder.owner instanceof MainActivity) {
                                    MainActivity.setupBadges(holder.owner);
                                }
                            }

                            @Override
                            public void onFailure() {

                            }
                        };
                        ActivityHelper.updateFriendStatus(holder.owner, statusCallback, ActivityHelper.FriendStatus.BLOCKED, id, 0);
                    }

                    @Override
                    public void onAccept() {
                        SuccessCallback successCallback = new SuccessCallback() {
                            @Override
                            public void onSuccess() {
                                if (holder.owner instanceof MainActivity) {
                                    MainActivity.setupBadges(holder.owner);
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        };
                        ActivityHelper.acceptFriendRequest(holder.owner, successCallback, id);
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, image, name, phoneNumber);

                // Passing null to complete suppresses the system notification, since the dialog
                // takes its place.
                event.complete(null);

            } else {
                // Logged-out users still see the system notification but get no dialog.
                event.complete(event.getNotification());
            }

        } else {
            event.complete(event.getNotification());
        }
    }
}
