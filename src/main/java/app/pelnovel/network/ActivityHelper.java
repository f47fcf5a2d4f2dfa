/*
 * Most calls go through send, which picks a GET or a POST by whether a body is given, sends the
 * session headers through SessionGetRequest or SessionPostRequest, and turns both an error reply
 * and a failed request into the caller's one failure method. Calls whose replies need their own
 * decoding build the request themselves, with a dedicated listener and a VolleyErrorMessenger.
 * Verification calls go to the verification service through VerificationApiKeyGetRequest, and
 * sign-up goes through AcceptJsonRequest. Every request joins AppController's queue through add
 * and answers later, so the callback is the only way a result comes back.
 */
package app.pelnovel.network;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.model.friendRequestsService.FriendRequestsResponse;
import com.ralreza.pelnovel.model.friendRequestsService.FriendRequestsResultsItem;
import com.ralreza.pelnovel.model.getFriendsService.GetFriendsResponse;
import com.ralreza.pelnovel.model.getFriendsService.GetFriendsResultsItem;
import com.ralreza.pelnovel.model.premiumvideo.PremiumVideo;
import com.ralreza.pelnovel.model.verificationServices.VerificationResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.UsersCallback;
import app.callbacks.FirebaseTokenCallback;
import app.callbacks.FriendsListListener;
import app.callbacks.ItemActionCallback;
import app.callbacks.PremiumVideoCallback;
import app.callbacks.RequestCallback;
import app.callbacks.ResultCallback;
import app.callbacks.SuccessCallback;
import app.callbacks.VerificationActionListener;
import app.callbacks.VerificationHelperListener;
import app.callbacks.VerificationPresenterListener;
import app.callbacks.VerificationResultListener;
import app.ui.VolleyErrorAdapter;
import app.ui.VolleyErrorMessenger;
import app.util.UserPreferences;
import callbacks.ActionCallback;
import callbacks.FollowRequestsListener;
import callbacks.FriendsLoadListener;
import callbacks.LoginCallback;
import callbacks.PlatformsListener;
import callbacks.ResolveListener;
import callbacks.SettingsCallback;
import callbacks.SettingsLoadListener;
import callbacks.StatusCallback;
import callbacks.UploadCallback;
import callbacks.VerificationCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's calls to its back end (R.string.pelnovel_api_url) and to the phone verification
 * service, and the session headers every authenticated request sends.
 */
public final class ActivityHelper {

    /**
     * Base of every verification call; platforms, phone numbers, references and codes are appended
     * URL-encoded.
     */
    public static final String VERIFICATION_API_URL = "https://api.monoverify.com/b2c/0.1";

    /**
     * What an action on a list item ended in; a friend status change ends in the new status.
     */
    public interface ActionResult {
    }

    /**
     * toString gives the constant's name, so the words ACTIVE and BLOCKED go out both in paths and
     * in the status field; as an ActionResult it is what ItemActionCallback receives.
     */
    public enum FriendStatus implements ActionResult {
        ACTIVE, BLOCKED
    }

    /**
     * The saved access token as a bearer token; empty before sign-up.
     */
    public static Map<String, String> getAuthHeaders(Context context) {
        // A new map on every call, so one request's headers never leak into another; Accept asks
        // for a JSON reply.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + UserPreferences.getSecureString(context, "api_access_token"));
        headers.put("Accept", "application/json");
        return headers;
    }

    // Friends

    public static void getFriends(Activity activity, UsersCallback callback) {
        // The enum concatenates to "/getFriendsByStatus/ACTIVE". The three friend loaders send the
        // same request and differ only in which callback methods they call.
        send(activity, "/getFriendsByStatus/" + FriendStatus.ACTIVE, null,
                response -> callback.onUsersLoaded(friends(response)), callback::onError, "getFriends");
    }

    public static void getFriends(Activity activity, FriendsListListener callback) {
        send(activity, "/getFriendsByStatus/" + FriendStatus.ACTIVE, null,
                response -> callback.onFriendsLoaded(friends(response)), callback::onFailure, "getFriends");
    }

    /**
     * Here an error reply or a failed request shows the empty friends state rather than an error.
     */
    public static void loadFriends(Activity activity, FriendsLoadListener callback) {
        send(activity, "/getFriendsByStatus/" + FriendStatus.ACTIVE, null,
                response -> callback.showFriends(friends(response)), callback::showEmptyFriends, "getFriends");
    }

    /**
     * The users whose friend requests to me are pending.
     */
    public static void loadFriendRequests(Activity activity, FollowRequestsListener callback) {
        // The reply is turned back into text and decoded by Gson into FriendRequestsResponse; each
        // item contributes its requesting user, in the order of the reply.
        send(activity, "/getFriendRequests", null, response -> {
            List<UserModel> requesters = new ArrayList<>();
            for (FriendRequestsResultsItem item : new Gson().fromJson(response.toString(), FriendRequestsResponse.class).getResults())
                requesters.add(item.getRequesterUser());
            callback.showRequests(requesters);
        }, callback::showEmptyState, "getFriendRequests");
    }

    /**
     * The requester's id goes in the POST body; the content of the reply is not read.
     */
    public static void acceptFriendRequest(Activity activity, SuccessCallback callback, String userId) {
        send(activity, "/acceptFriendRequest", body("userId", userId),
                response -> callback.onSuccess(), callback::onError, "acceptFriendRequest");
    }

    /**
     * ACTIVE accepts the user's pending request or unblocks the user; BLOCKED blocks a friend or
     * the sender of a request. The callback gets the status and position back.
     */
    public static void updateFriendStatus(Activity activity, StatusCallback callback, FriendStatus status, String userId, int position) {
        // The callback gets back the status and position it was called with, not values read from
        // the reply, so the list can update the row the action started from.
        send(activity, "/updateFriendStatus", body("userId", userId, "status", status.toString()),
                response -> callback.onStatusChanged(status, position), callback::onFailure, "updateFriendStatus");
    }

    /**
     * Same request as above; only the callback interface differs.
     */
    public static void updateFriendStatus(Activity activity, ItemActionCallback callback, FriendStatus status, String userId, int position) {
        send(activity, "/updateFriendStatus", body("userId", userId, "status", status.toString()),
                response -> callback.onSuccess(status, position), callback::onFailure, "updateFriendStatus");
    }

    /**
     * Unblocking is the same status change to ACTIVE, reported without status or position.
     */
    public static void unblockUser(Activity activity, RequestCallback callback, String userId) {
        send(activity, "/updateFriendStatus", body("userId", userId, "status", FriendStatus.ACTIVE.toString()),
                response -> callback.onSuccess(), callback::onFailure, "unblockUser");
    }

    /**
     * Removes a friend, a blocked user, or a request sent to or by the user.
     */
    public static void removeFriend(Activity activity, ActionCallback callback, String userId) {
        // Each of these relations is removed by the same call; only success or failure comes back.
        send(activity, "/removeFriend", body("userId", userId),
                response -> callback.onSuccess(), callback::onFailure, "removeFriend");
    }

    // Profile and account

    /**
     * The server answers with the updated user, which replaces the stored one.
     */
    public static void changeName(Activity activity, ResultCallback callback, String fullName) {
        // The results object replaces the stored user before the callback runs, so the screen can
        // read the new name at once.
        send(activity, "/changeName", body("fullName", fullName), response -> {
            UserPreferences.saveUserJson(activity, response.optJSONObject("results"));
            callback.onSuccess();
        }, callback::onFailure, "changeName");
    }

    public static void uploadImage(Activity activity, UploadCallback callback, String filePath) {
        // The file is read whole into memory and Base64-encoded without line breaks, so the image
        // travels as one JSON string.
        File file = new File(filePath);
        String image;
        try {
            image = Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            // A read error ends here: the callback fails and no request is sent.
            callback.onFailure();
            return;
        }
        // Only the last path segment is sent as the name; for /storage/pics/me.jpg that is me.jpg.
        // On success the callback gets profilePicUrl from the results object.
        send(activity, "/uploadProfilePicture", body("image", image, "fileName", file.getName()),
                response -> callback.onSuccess(response.optJSONObject("results").optString("profilePicUrl")),
                callback::onFailure, "uploadImage");
    }

    /**
     * On success BooleanResponseListener logs the user out.
     */
    public static void deleteAccount(Activity activity, callbacks.ResultCallback callback) {
        // Not routed through send: an empty JSON object is posted, the reply goes to
        // BooleanResponseListener, and errors go to DefaultErrorListener.
        add(new SessionPostRequest(url(activity, "/deleteAccount"), new JSONObject(), new BooleanResponseListener(callback),
                new VolleyErrorMessenger(new DefaultErrorListener(callback), "deleteAccount"), activity));
    }

    /**
     * Refreshes the stored user; a rejected token (401/403) reaches statusCallback.
     */
    public static void checkSession(Activity activity, LoginCallback callback, app.callbacks.LoginCallback statusCallback) {
        // Replies go to LoginResponseListener with its own Gson; errors pass through
        // VolleyErrorAdapter and IntegerCallbackForwarder as an Integer status code.
        add(new SessionGetRequest(url(activity, "/getCurrentUser"), new LoginResponseListener(callback, new Gson(), activity),
                new VolleyErrorAdapter(new IntegerCallbackForwarder(statusCallback)), activity));
    }

    public static void getFirebaseToken(Activity activity, FirebaseTokenCallback callback) {
        // Errors go to SilentFirebaseErrorHandler, which is given the same callback as the reply
        // listener.
        add(new SessionGetRequest(url(activity, "/getFirebaseToken"), new FirebaseTokenListener(new Gson(), callback),
                new VolleyErrorMessenger(new SilentFirebaseErrorHandler(callback), "getFirebaseToken"), activity));
    }

    /**
     * Stores the push subscription of this device for the signed-in user.
     */
    public static void registerDevice(Activity activity, VerificationCallback callback, String subscriptionId, String pushToken) {
        // The subscription id and the push token are posted as strings; the content of the reply
        // is ignored.
        send(activity, "/registerDevice", body("subscriptionId", subscriptionId, "pushToken", pushToken),
                response -> callback.onSuccess(), callback::onFailure, "registerDevice");
    }

    // Settings

    public static void loadUserSettings(Activity activity, SettingsLoadListener callback) {
        // UserSettingsItemsListener decodes the reply; errors reach NullErrorListener, which holds
        // the same callback.
        add(new SessionGetRequest(url(activity, "/getUserSettings"), new UserSettingsItemsListener(new Gson(), callback),
                new VolleyErrorMessenger(new NullErrorListener(callback), "getUserSettings"), activity));
    }

    public static void updateNotificationSetting(Activity activity, SettingsCallback callback, String key, String value) {
        // The section is always notification; only the key and the value vary, and both go as
        // strings.
        add(new SessionPostRequest(url(activity, "/updateUserSetting"), body("section", "notification", "key", key, "value", value),
                new UserSettingsListener(new Gson(), callback), new VolleyErrorMessenger(new ErrorForwarder(callback), "updateUserSetting"), activity));
    }

    // Premium

    public static void loadPremiumVideo(Activity activity, String langCode, PremiumVideoCallback callback) {
        // The error flag is read from the decoded PremiumVideo rather than checked by send, so the
        // reply's own message can reach onVideoError.
        Response.Listener<JSONObject> listener = response -> {
            PremiumVideo video = new Gson().fromJson(response.toString(), PremiumVideo.class);
            if (video.isError()) {
                callback.onVideoError(video.getMessage());
            } else {
                callback.onVideoReady(video);
            }
        };
        // A failed request passes VolleyErrorMessenger's message text straight to onVideoError.
        add(new SessionGetRequest(url(activity, "/getPremiumVideo/" + langCode), listener,
                new VolleyErrorMessenger(callback::onVideoError, "getPremiumVideo"), activity));
    }

    /**
     * Another name for loadPremiumVideo, taking the same arguments.
     */
    public static void loadForLanguage(Activity activity, String langCode, PremiumVideoCallback callback) {
        loadPremiumVideo(activity, langCode, callback);
    }

    // Phone verification

    /**
     * The platforms (OTP, WhatsApp, Telegram) the verification service offers; errors leave the
     * screen as it is.
     */
    public static void loadVerificationPlatforms(Activity activity, PlatformsListener callback) {
        // VerificationListener decodes the reply with the Gson it is given; the error handler
        // ignores its message.
        add(new MonoverifyGetRequest(new VerificationListener(new Gson(), callback),
                new VolleyErrorMessenger(message -> { }, "getPlatforms"), activity));
    }

    /**
     * Asks the verification service for a verification by the platform ("otp", "whatsapp",
     * "telegram"); the phone number may be empty for a messenger.
     */
    public static void requestVerification(Activity activity, VerificationResultListener listener, String platform, String phoneNumber) {
        // Both values are URL-encoded: a phone number "+1 555" goes as %2B1%20555, and an empty
        // number as an empty parameter.
        String verificationUrl = VERIFICATION_API_URL + "/verification/create/?platform=" + Uri.encode(platform)
                + "&phone_number=" + Uri.encode(phoneNumber);
        // The reply is decoded straight into VerificationResponse with no error-flag check, and
        // any failed request reports onVerificationError without a message.
        add(new VerificationApiKeyGetRequest(verificationUrl,
                response -> listener.onVerificationResponse(new Gson().fromJson(response.toString(), VerificationResponse.class)),
                new VolleyErrorMessenger(message -> listener.onVerificationError(), "requestVerification"), activity));
    }

    /**
     * Resending creates a new verification with the same arguments.
     */
    public static void resendVerification(Activity activity, VerificationResultListener listener, String integration, String phoneNumber) {
        requestVerification(activity, listener, integration, phoneNumber);
    }

    /**
     * Checks the one-time code of the verification; a wrong code gets otp_is_not_correct.
     */
    public static void verifyCode(Activity activity, ResolveListener callback, String reference, String code) {
        // The reference goes into the path and the code into the query, both encoded; replies go
        // to VerifyCodeListener and errors to OtpErrorHandler, and both are given the activity.
        add(new VerificationApiKeyGetRequest(VERIFICATION_API_URL + "/verification/" + Uri.encode(reference) + "/?code=" + Uri.encode(code),
                new VerifyCodeListener(new Gson(), callback, activity),
                new VolleyErrorMessenger(new OtpErrorHandler(activity, callback), "verifyCode"), activity));
    }

    /**
     * Reads the state of a verification (after a messenger deep link); a verified one reaches
     * VerificationActivity.onVerified.
     */
    public static void resolveVerification(Activity activity, VerificationHelperListener helper, String reference) {
        // Replies go to VerificationResolveListener, and errors to SilentErrorHandlerForTarget,
        // both holding the same helper.
        add(new VerificationApiKeyGetRequest(VERIFICATION_API_URL + "/verification/" + Uri.encode(reference) + "/",
                new VerificationResolveListener(new Gson(), helper),
                new VolleyErrorMessenger(new SilentErrorHandlerForTarget(helper), "resolveVerification"), activity));
    }

    /**
     * Signs up with a verified reference and stores the access token and user.
     */
    public static void getAccessToken(Activity activity, VerificationPresenterListener presenter, String reference, String integration) {
        // Sends the verified reference, the integration as verificationType and the device's
        // ANDROID_ID as uuid; unlike the session requests, this one is not given the activity.
        add(new AcceptJsonRequest(url(activity, "/createUser"), body("reference", reference, "verificationType", integration, "uuid", deviceId(activity)),
                new AccessTokenListener(presenter, activity), new VolleyErrorMessenger(new SilentErrorHandlerForAuth(presenter), "createUser")));
    }

    /**
     * Signs up with the phone number and stores the access token and user.
     */
    public static void startVerification(Activity activity, VerificationCallback callback, String phoneNumber) {
        // Adapts the listener CreateUserListener needs to the caller's callback: onSuccess passes
        // through and onResend becomes onFailure.
        VerificationActionListener actions = new VerificationActionListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onResend() {
                callback.onFailure();
            }
        };
        // Sign-up by phone number sends uuid and phone_number; both the reply handler and the
        // error handler report through actions.
        add(new AcceptJsonRequest(url(activity, "/createUser"), body("uuid", deviceId(activity), "phone_number", phoneNumber),
                new CreateUserListener(actions, activity, new Gson()), new VolleyErrorMessenger(new CreateUserErrorHandler(actions), "createUser")));
    }

    // Request plumbing

    private static String url(Context context, String path) {
        // Plain concatenation of the base from R.string.pelnovel_api_url and a path that starts
        // with a slash, as in base + "/removeFriend".
        return context.getString(R.string.pelnovel_api_url) + path;
    }

    private static String deviceId(Activity activity) {
        // ANDROID_ID is an identifier the platform supplies for this device; it is sent as the
        // uuid of sign-up.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static void add(Request<?> request) {
        // Every request joins the queue of AppController.getInstance(); replies arrive later
        // through their listeners.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * An authenticated GET (no body) or POST: a reply whose error flag is false goes to onReply;
     * an error reply or a failed request runs onFailure.
     */
    private static void send(Activity activity, String path, JSONObject body, Response.Listener<JSONObject> onReply, Runnable onFailure, String tag) {
        Response.Listener<JSONObject> listener = response -> {
            // A missing error flag counts as an error because the default is true. Example:
            // {"error":false} reaches onReply, while {"error":true} and {"results":[]} both run
            // onFailure.
            if (response.optBoolean("error", true)) {
                onFailure.run();
            } else {
                onReply.onResponse(response);
            }
        };
        // The error text is dropped; the tag names the request for VolleyErrorMessenger.
        Response.ErrorListener errorListener = new VolleyErrorMessenger(message -> onFailure.run(), tag);
        // A null body chooses GET, so a POST without fields needs an empty JSONObject instead, as
        // deleteAccount passes.
        add(body == null ? new SessionGetRequest(url(activity, path), listener, errorListener, activity)
                : new SessionPostRequest(url(activity, path), body, listener, errorListener, activity));
    }

    /**
     * Arguments alternate key, value: body("userId", "42", "status", "ACTIVE") gives
     * {"userId":"42","status":"ACTIVE"}. An odd count reads past the end of the array for the last
     * key and throws.
     */
    private static JSONObject body(String... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // A null value leaves its key out; a null key throws JSONException, which is
                // printed and ends the loop, so the pairs after it are dropped.
                body.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Gson decodes the reply into GetFriendsResponse, and each result item gives its requested
     * user, in the order of the reply.
     */
    private static List<UserModel> friends(JSONObject response) {
        List<UserModel> users = new ArrayList<>();
        for (GetFriendsResultsItem item : new Gson().fromJson(response.toString(), GetFriendsResponse.class).getResults())
            users.add(item.getRequestedUser());
        return users;
    }
}
