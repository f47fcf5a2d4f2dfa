/*
 * Builds the settings screen. onCreateView finds each row, loads the saved profile picture with
 * Glide, and gives each row its own click listener, many of which call back into this fragment
 * through openWebPage or startActivity. onResume refreshes the title, phone number and name from
 * UserPreferences. A picked photo returns through onActivityResult under request code 12; it is
 * shown in the static profilePicture and uploaded, and the returned URL is saved into the stored
 * user. logOut marks the user offline, clears the stored user and login flags, and restarts at
 * verification.
 */
package app.map;

import static clicks.ClickObservables.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.ralreza.pelnovel.R;
import com.ralreza.pelnovel.model.UserModel;
import com.ralreza.pelnovel.ui.activities.VerificationActivity;
import com.ralreza.pelnovel.ui.activities.WebViewActivity;

import java.io.File;

import app.ui.listeners.LocationTrackingActivity;
import callbacks.UploadCallback;
import app.pelnovel.network.ActivityHelper;
import app.util.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends Fragment
{

//views
public RelativeLayout rootLayout;

public ConstraintLayout locationButton;
public ConstraintLayout blockedButton;
public ConstraintLayout followRequestsButton;
public ConstraintLayout changeNameButton;
public ConstraintLayout notificationsButton;
public ConstraintLayout faqButton;
public ConstraintLayout howToUseButton;
public ConstraintLayout logOutButton;
public ConstraintLayout deleteAccountButton;
public ConstraintLayout aboutButton;
public ConstraintLayout rateButton;
public ConstraintLayout recommendButton;
public ConstraintLayout termsButton;
public ConstraintLayout privacyButton;

/**
 * Static, so it refers to the view from the most recently created settings view; onActivityResult
 * loads the picked photo into whatever view it refers to at that moment.
 */
public static CircularImageView profilePicture;

public ImageButton backButton;

//texts
public TextView phoneText;
public TextView nameText;

public TextView titleText;

/**
 * Set from the inflated view in onCreateView; logOut reads it, so logOut needs onCreateView to
 * have run first.
 */
public Context context;

/**
 * Starts WebViewActivity with the URL and toolbar title passed as the extras web_url and
 * web_activity_toolbar_title. It is static so that each row listener can call it with the fragment
 * it holds.
 */
public static void openWebPage( final SettingsFragment fragment, final String url, final String title)
{
final Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
intent.putExtra("web_url", url);
intent.putExtra("web_activity_toolbar_title", title);
fragment.startActivity(intent);
}

@Override
public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
{
//fragment view
final View view = inflater.inflate(R.layout.fragment_settings, container, false);
context = view.getContext();

//views
locationButton = (ConstraintLayout) view.findViewById(R.id.settingsLocationBtn);
blockedButton = (ConstraintLayout) view.findViewById(R.id.settingsBlockedBtn);
final ConstraintLayout  phoneButton = (ConstraintLayout) view.findViewById(R.id.settingsTelephone);
followRequestsButton = (ConstraintLayout) view.findViewById(R.id.followRequestsBtn);
changeNameButton = (ConstraintLayout) view.findViewById(R.id.changeNameBtn);
notificationsButton = (ConstraintLayout) view.findViewById(R.id.notificationsBtn);
faqButton = (ConstraintLayout) view.findViewById(R.id.faqBtn);
howToUseButton = (ConstraintLayout) view.findViewById(R.id.howToUseBtn);
logOutButton = (ConstraintLayout) view.findViewById(R.id.logOutBtn);
deleteAccountButton = (ConstraintLayout) view.findViewById(R.id.btnDeleteAccount);
aboutButton = (ConstraintLayout) view.findViewById(R.id.aboutBtn);
rateButton = (ConstraintLayout) view.findViewById(R.id.rateBtn);
recommendButton = (ConstraintLayout) view.findViewById(R.id.recommendBtn);

final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
backButton = (ImageButton) view.findViewById(R.id.btnBack);

termsButton = (ConstraintLayout) view.findViewById(R.id.termsAndConditionsBtn);
privacyButton = (ConstraintLayout) view.findViewById(R.id.privacyPolicyBtn);

phoneText = (TextView) view.findViewById(R.id.phoneNumberTextView);

nameText = (TextView) view.findViewById(R.id.nameTextView);

profilePicture = (CircularImageView) view.findViewById(R.id.profilePicture);

titleText = (TextView) view.findViewById(R.id.toolbarTitleText);

rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);

//ui
if(UserPreferences.getUserModel(context).getProfilePicUrl() != null)
{
if(!UserPreferences.getUserModel(context).getProfilePicUrl().isEmpty())
{
final String profilePicUrl = UserPreferences.getUserModel(context).getProfilePicUrl();
com.bumptech.glide.Glide.with(context).load(profilePicUrl).into(profilePicture);
}
}

//listeners
clicks(locationButton).subscribe(new NoOpClickListener());

clicks(blockedButton).subscribe(new BlockedUsersClickListener(this));

clicks(followRequestsButton).subscribe(new FollowRequestsClickListener(this));

clicks(changeNameButton).subscribe(new ChangeNameClickListener(this));

clicks(notificationsButton).subscribe(new NotificationsClickListener(this));

clicks(faqButton).subscribe(new FaqClickListener(this));

clicks(howToUseButton).subscribe(new HowToUseClickListener(this));

clicks(logOutButton).subscribe(new LogOutClickListener(this));

clicks(deleteAccountButton).subscribe(new DeleteAccountClickListener(this));

clicks(aboutButton).subscribe(new AboutClickListener(this));

clicks(rateButton).subscribe(new RateClickListener(this));

clicks(recommendButton).subscribe(new RecommendClickListener(this));

clicks(backButton).subscribe(new BackClickListener(this));

// Tapping the picture starts the picker, whose result arrives in onActivityResult under request
// code 12.
clicks(profilePicture).subscribe(new PhotoPickClickListener(this));

clicks(termsButton).subscribe(new TermsClickListener(this));

clicks(privacyButton).subscribe(new PrivacyClickListener(this));

return view;
}

@Override

public final void onAttach(Context context)
{
super.onAttach(context);
}

@Override

public final void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
}

@Override

public final void onDetach()
{
super.onDetach();
}

@Override

public final void onResume()
{
super.onResume();
// These reads run on every resume, not only at creation, so changes made to the stored user while
// another screen was in front appear when the user returns.
titleText.setText(getString(R.string.settings));

phoneText.setText(UserPreferences.getUserModel(getActivity()).getFormattedPhoneNumber(getActivity()));

nameText.setText(UserPreferences.getUserModel(getActivity()).getFullName());
}

/**
 * Signs the user out: writes isOnline false under Locations/userId, replaces the stored user with
 * an empty UserModel, clears both login flags, then starts VerificationActivity.
 */
public static void logOut(final SettingsFragment fragment)
{
// The host activity must be a LocationTrackingActivity, or this cast throws ClassCastException.
final LocationTrackingActivity locationTrackingActivity = (LocationTrackingActivity) fragment.getActivity();
// Writes through LocationTrackingActivity's static database reference.
LocationTrackingActivity.database.child("Locations")
.child(UserPreferences.getUserId(fragment.getActivity()))
.child("isOnline").setValue(false);

UserPreferences.saveUser(fragment.context,new UserModel());
UserPreferences.putSecureBoolean(fragment.context, "is_user_logged", false);
UserPreferences.putSecureBoolean(fragment.context, "is_user_verified", false);

final Intent intent = new Intent(fragment.context, VerificationActivity.class);
// NEW_TASK combined with CLEAR_TASK removes every existing activity in the task, so back cannot
// return to settings after logout.
intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
fragment.startActivity(intent);
}

@Override
public final void onActivityResult(int requestCode, int resultCode, Intent data)
{
super.onActivityResult(requestCode, resultCode, data);

	// Only successful results are handled. The path is null when data is null or the extra is
	// absent, and then nothing is shown or uploaded.
	if(resultCode == Activity.RESULT_OK)
	{
	File file = null;
	final String path = data != null ? data.getStringExtra("extra.file_path") : null;
	if(path != null)
	{
	file = new File(path);
	}

	// 12 matches the request code that PhotoPickClickListener passes to the picker; results with
	// any other request code are ignored.
	if(requestCode == 12 && file != null)
	{
	// The picked file is shown at once, centre-cropped, before the upload starts; if the load
	// fails, ImageLoadListener shows a snackbar.
	final androidx.fragment.app.FragmentActivity activity = getActivity();

	((com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable>) com.bumptech.glide.Glide.with(activity).asDrawable().load(file).centerCrop()).listener(new ImageLoadListener(this)).into(profilePicture);

	// On success, the returned URL is written into a freshly read user model, which is serialised
	// with Gson and saved back as JSON. onFailure does nothing, so the new picture stays on screen
	// while the saved URL keeps its old value.
	final UploadCallback uploadCallback = new UploadCallback()
	{
	@Override
	public void onSuccess(final String profilePicUrl)
	{
	try
	{
	final com.google.gson.Gson mapper = new com.google.gson.Gson();
	final UserModel me = UserPreferences.getUserModel(SettingsFragment.this.getActivity());
	me.setProfilePicUrl(profilePicUrl);

	final String json = mapper.toJson(me);
	// A JSONException from parsing the Gson output is only printed, and the stored user stays
	// unchanged.
	UserPreferences.saveUserJson(getActivity(), new JSONObject(json));
	}
	catch(final JSONException e)
	{
	e.printStackTrace();
	}
	}

	@Override
	public void onFailure()
	{
	}

	};

	// Uploads from the same path that was just displayed.
	ActivityHelper.uploadImage(getActivity(), uploadCallback, file.getPath());
	}
	}
	}

	}
