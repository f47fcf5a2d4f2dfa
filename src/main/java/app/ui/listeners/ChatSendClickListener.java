/*
 * Sends a chat text message in several steps. It validates the typed text and encrypts it with a
 * key derived from both user ids. It then writes one copy under the sender's message path and one
 * under the receiver's in a single Firebase update. When activity.isOnline is false, it also asks
 * the backend to push a notification. Clearing the input or reporting an error is left to
 * MessageSendCallback, which listens for the Firebase write to finish.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.ui.activities.ChatActivity;

import app.core.ResultHolder;
import app.pelnovel.network.AuthenticatedPostRequest;
import app.pelnovel.network.GenericNullErrorListener;
import app.pelnovel.network.GenericResponseListener;
import app.time.DateTimeUtils;
import app.ui.VolleyErrorMessenger;
import app.util.AesCipher;
import app.util.SnackbarHelper;
import app.util.UserPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatSendClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public ChatSendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Date and time are taken once, before anything else, so both copies of the message carry
        // identical yyyyMMdd and HHmmss stamps.
        String sentDate = DateTimeUtils.formatNow("yyyyMMdd");
        String sentTime = DateTimeUtils.formatNow("HHmmss");

        final String messageText = activity.messageInput.getText().toString().trim();
        final String notificationText = activity.messageInput.getText().toString().trim();

        // Text that is empty after trimming sends nothing and only highlights the send bar.
        if (TextUtils.isEmpty(messageText)) SnackbarHelper.highlightError(activity.sendLayout);
        else {

            String encryptedMessageText = messageText;
            try {
                // Both ids must parse as integers. The key is the decimal string of their sum, so
                // sender 12 and receiver 30 give the key "42", and the receiver, adding the same
                // two ids, derives the same key.
                int senderId = Integer.parseInt(UserPreferences.getUserId(activity));
                int receiverId = Integer.parseInt(activity.receiverUserId);
                encryptedMessageText = AesCipher.encryptHex(messageText, String.valueOf(receiverId + senderId));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // sender room
            String senderRef = "Messages/" + activity.currentUserId + "/" + activity.receiverUserId;
            String receiverRef = "Messages/" + activity.receiverUserId + "/" + activity.currentUserId;

            // push() creates a unique key under the sender path. That key is reused as the child
            // name in both paths and stored as messageID, so the two copies can be matched.
            DatabaseReference userMessageKeyRef = activity.rootReference.child("Messages").child(activity.currentUserId).child(activity.receiverUserId).push();

            String messagePushID = userMessageKeyRef.getKey();

            Map<String, Object> messageTextBody = new HashMap<>();
            messageTextBody.put("message", encryptedMessageText);
            messageTextBody.put("type", "text");
            messageTextBody.put("from", activity.currentUserId);
            messageTextBody.put("to", activity.receiverUserId);
            messageTextBody.put("messageID", messagePushID);
            messageTextBody.put("time", sentTime);
            messageTextBody.put("date", sentDate);
            // Set isRead to true for the sender
            messageTextBody.put("isRead", true);

            // Keys are full paths relative to rootReference. updateChildren writes all listed
            // paths together, so either both copies are stored or neither is.
            Map<String, Object> messageBodyDetails = new HashMap<>();
            messageBodyDetails.put(senderRef + "/" + messagePushID, messageTextBody);

            // Holds the same fields as the sender copy except isRead.
            HashMap<String, Object> receiverMessageTextBody = new HashMap<>();
            receiverMessageTextBody.put("message", encryptedMessageText);
            receiverMessageTextBody.put("type", "text");
            receiverMessageTextBody.put("from", activity.currentUserId);
            receiverMessageTextBody.put("to", activity.receiverUserId);
            receiverMessageTextBody.put("messageID", messagePushID);
            receiverMessageTextBody.put("time", sentTime);
            receiverMessageTextBody.put("date", sentDate);
            // Set isRead to false for the receiver
            receiverMessageTextBody.put("isRead", false);

            messageBodyDetails.put(receiverRef + "/" + messagePushID, receiverMessageTextBody);

            // The completion listener fires once the update has been applied or rejected.
            activity.rootReference.updateChildren(messageBodyDetails).addOnCompleteListener(new MessageSendCallback(activity));

            String receiverUserId = activity.receiverUserId;
            final ResultHolder resultHolder = new ResultHolder();
            // The notification is sent only when isOnline is false. When it is true, the Firebase
            // write is the only delivery.
            if (!activity.isOnline) {

                String apiURL = activity.getString(R.string.pelnovel_api_url) + "/sendMessageNotification";
                JSONObject notificationBody = new JSONObject();

                try {

                    notificationBody.put("toUser", receiverUserId);
                    notificationBody.put("message", notificationText);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Errors from this request are reported under the "sendMessageNotification" tag.
                VolleyErrorMessenger errorListener = new VolleyErrorMessenger(new GenericNullErrorListener(resultHolder), "sendMessageNotification");
                GenericResponseListener responseListener = new GenericResponseListener(resultHolder);
                AuthenticatedPostRequest postRequest = new AuthenticatedPostRequest(apiURL, notificationBody, responseListener, errorListener, activity);
                // The request goes on the app-wide queue and runs asynchronously, so the click
                // returns without waiting for it.
                AppController.getInstance().addToRequestQueue(postRequest);
            }

        }

    }
}
