/*
 * Runs the screen for adding a friend by phone number or from the user's contacts. onCreate binds
 * the views into public fields that the listener classes read, links the country picker to the
 * phone input and wires the click and text listeners. It then queues a request for contact details
 * whose success and failure both report to one ContactsLoader. sendFriendRequest shows the loading
 * overlay, posts the number to the API and hands the outcome to an AddFriendCallback.
 * shareInviteMessage opens the system share sheet with an invite text, and a rate dialog appears
 * on creation unless a stored secure flag is set.
 */
package com.ralreza.pelnovel.ui.activities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ClickObservables;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.api.AppController;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapters.ContactsAdapter;

import app.dialogs.RateDialog;

import app.ui.VolleyErrorMessenger;

import app.ui.listeners.AddFriendBackListener;
import app.ui.listeners.AddFriendCallback;
import app.ui.listeners.AddFriendHideKeyboardListener;
import app.ui.listeners.AddFriendSearchWatcher;
import app.ui.listeners.AddFriendSubmitListener;
import app.ui.listeners.ContactsLoader;
import app.ui.listeners.LocationTrackingActivity;

import app.pelnovel.network.AddFriendErrorHandler;
import app.pelnovel.network.AddFriendResponseListener;
import app.pelnovel.network.AuthenticatedJsonPostRequest;
import app.pelnovel.network.ContactDetailsListener;
import app.pelnovel.network.ContactsGetRequest;
import app.pelnovel.network.ContactsNullErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LocationUtils;
import app.util.UserPreferences;

public class AddFriendActivity extends LocationTrackingActivity {

    /**
     * The views are public so the separate listener and callback classes can reach them through
     * the activity reference they receive.
     */
    public TextView loadingBackground, toolbarTitle;
    public ImageView searchButton;
    public ImageButton backButton;
    public EditText phoneNumberEditText, searchEditText;
    public AVLoadingIndicatorView loadingProgress;
    public RecyclerView contactsRecycler;
    public RelativeLayout rootLayout;
    public CountryCodePicker countryCodePicker;
    public ConstraintLayout addButton, phoneNumberLayout;
    public ContactsAdapter contactsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_friend);

        rootLayout = findViewById(R.id.rootLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        loadingProgress = findViewById(R.id.loadingProgressBar);
        loadingBackground = findViewById(R.id.loadingBg);
        countryCodePicker = findViewById(R.id.ccp);
        phoneNumberEditText = findViewById(R.id.phoneNumberEditText);
        addButton = findViewById(R.id.addBtn);
        phoneNumberLayout = findViewById(R.id.phoneNumberLayout);
        contactsRecycler = findViewById(R.id.contactsRecyclerView);
        searchEditText = findViewById(R.id.searchDirectoryEditText);
        searchButton = findViewById(R.id.searchBtn);

        countryCodePicker.registerPhoneNumberTextView(phoneNumberEditText);
        countryCodePicker.setCountryForNameCode(LocationUtils.getCountryCode(this));

        // Each click stream gets a listener built with this activity, so the listener acts on the
        // public fields above rather than on its own copies.
        ClickObservables.from(backButton).subscribe(new AddFriendBackListener(this));
        ClickObservables.from(addButton).subscribe(new AddFriendSubmitListener(this));
        ClickObservables.from(searchButton).subscribe(new AddFriendHideKeyboardListener(this));

        searchEditText.addTextChangedListener(new AddFriendSearchWatcher(this));
        toolbarTitle.setText(getString(R.string.add_to_friends));
        ContactsLoader mCallback = new ContactsLoader(this);

        // Every endpoint in this activity is built as the pelnovel_api_url resource plus a path
        // suffix.
        String mURL = getString(R.string.pelnovel_api_url) + "/getUserContactsDetails";

        // The mapper is handed to ContactDetailsListener. Disabling HTML escaping only changes how
        // Gson writes characters such as < > & =, not how it reads them.
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson mapper = builder.create();
        // Success and failure both report to mCallback: ContactDetailsListener gets the mapper,
        // and errors pass through VolleyErrorMessenger, tagged getContacts, to
        // ContactsNullErrorListener.
        ContactsGetRequest jsonArrayGetRequest = new ContactsGetRequest(
                mURL,
                new ContactDetailsListener(mapper,mCallback),
                new VolleyErrorMessenger(new ContactsNullErrorListener(mCallback),"getContacts"), this
        );
        // The request is queued and runs asynchronously, so onCreate returns before any contacts
        // arrive.
        AppController.getInstance().addToRequestQueue(jsonArrayGetRequest);

        Context applicationContext = getApplicationContext();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The rating prompt is shown on each creation of this screen while the secure preference
        // is_show_rate is not true.
        if (!UserPreferences.getSecureBoolean(applicationContext, "is_show_rate")) {
            DialogFragment rateDialog = new RateDialog();
            // Makes the dialog not cancelable
            rateDialog.setCancelable(false);
            // A DialogFragment normally has no Dialog before show() creates it, so this branch
            // usually does nothing and the fragment-level setCancelable above is what takes
            // effect.
            Dialog dialog = rateDialog.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            rateDialog.show(fragmentManager, "RateDialog");
        }
    }

    /**
     * Shows the loading overlay, then sends an authenticated POST of {"phoneNumber": number} to
     * /sendFriendRequest. Success goes to AddFriendResponseListener and failure goes through
     * VolleyErrorMessenger to AddFriendErrorHandler, and both share the same AddFriendCallback.
     */
    public static void sendFriendRequest(final AddFriendActivity mActivity, String number){
        mActivity.showLoading(mActivity.loadingBackground, mActivity.loadingProgress, mActivity.rootLayout);

        AddFriendCallback mCallback = new AddFriendCallback(mActivity, number);

        String mURL = mActivity.getString(R.string.pelnovel_api_url) + "/sendFriendRequest";
        JSONObject mJsonObject = new JSONObject();
        // A JSONException reports the generic error text through the callback. Execution then
        // continues, and the request below is still built and queued.
        try {
            mJsonObject.put("phoneNumber",number);
            mJsonObject.toString();
        } catch (JSONException e) {
            mCallback.handleAddResult(mActivity.getString(R.string.error_occured));
        }

        AuthenticatedJsonPostRequest jsonArrayGetRequest = new AuthenticatedJsonPostRequest(
                mURL, mJsonObject,
                new AddFriendResponseListener(mCallback,mActivity),
                new VolleyErrorMessenger(new AddFriendErrorHandler(mActivity,mCallback),"sendFriendRequestByPhoneNumber"), mActivity);
        AppController.getInstance().addToRequestQueue(jsonArrayGetRequest);
    }

    /**
     * Builds an ACTION_SEND intent with the invite text and starts it. Any exception, such as no
     * app accepting text/plain, is caught and dropped, so the screen stays open.
     */
    public static void shareInviteMessage(final AddFriendActivity mActivity){
        try
        {
            String mMessage = mActivity.getString(R.string.invite_message)+ "\n\nhttps://site.example/invite";
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, mMessage);
            i.setType("text/plain");
            mActivity.startActivity(i);
        }
        catch(Exception ignored) {

        }
    }
}
