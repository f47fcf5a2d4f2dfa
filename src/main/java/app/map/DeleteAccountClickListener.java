/*
 * Asks the user to confirm account deletion before anything is sent. A click builds a full-screen
 * warning dialog from the dialog_warning layout, stores it in the static WarningDialog.dialog, and
 * wires its allow and reject buttons to a single inner Callback. Reject only dismisses the dialog.
 * Allow dismisses it and sends the delete request through ActivityHelper, with a CallbackAdapter
 * wrapped around the Callback. The Callback finds the dialog again through that static field, so
 * only one such dialog can be tracked at a time.
 */
package app.map;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ralreza.pelnovel.R;

import app.pelnovel.network.ActivityHelper;

import dialogs.AllowClickListener;
import dialogs.RejectClickListener;
import dialogs.WarningDialog;

public final class DeleteAccountClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public DeleteAccountClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
//init
final Activity activity = fragment.requireActivity();

final Callback callback = new Callback();

final String message = fragment.getString(R.string.deleteaccounttitle);
final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_warning, null);
// Assigned before the buttons are wired and shown, because onAllow and onReject dismiss whatever
// this static field holds when a button is pressed.
WarningDialog.dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
final int backgroundColor = ContextCompat.getColor(activity, R.color.alpha5);

//full screen dialog tinted with the background color
final Window window = WarningDialog.dialog.getWindow();
// MATCH_PARENT on both axes makes the dialog window cover the screen, and the colour drawable then
// fills that whole area.
window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
window.setStatusBarColor(backgroundColor);

final TextView messageText = (TextView) dialogView.findViewById(R.id.tvDialogMessage);
final Button allowButton = (Button) dialogView.findViewById(R.id.btnAllow);
final Button rejectButton = (Button) dialogView.findViewById(R.id.btnReject);
messageText.setText(message);
allowButton.setOnClickListener(new AllowClickListener(callback));
rejectButton.setOnClickListener(new RejectClickListener(callback));
WarningDialog.dialog.setContentView(dialogView);
WarningDialog.dialog.show();
}

public final class Callback implements WarningDialog.Listener
{

/**
 * Copied from the enclosing listener when the Callback is created, so onAllow uses the same
 * fragment that opened the dialog.
 */
public final SettingsFragment fragment = DeleteAccountClickListener.this.fragment;

@Override

public void onAllow()
{
// The delete request's reply logs the user out (BooleanResponseListener).
WarningDialog.dialog.dismiss();
ActivityHelper.deleteAccount(fragment.requireActivity(), new CallbackAdapter(this));
}

@Override

public void onReject()
{
WarningDialog.dialog.dismiss();
}
}
}
