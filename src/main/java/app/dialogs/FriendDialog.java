/*
 * A single static method builds an AlertDialog around the dialog_friend layout, fills in the
 * sender's details, and wires the three buttons and cancelling to the Listener. Every way out
 * closes the dialog and makes one listener call: onAccept, onBlock, or onDismiss for Later and for
 * cancelling.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.ralreza.pelnovel.R;

import clicks.ClickObservables;

/**
 * The friend request that arrived as a push while the app is open: who sent it (photo, name,
 * phone number) and the answers to it. Each answer closes the dialog and goes to the listener.
 */
public final class FriendDialog {

    /**
     * Implemented by the caller; show calls onAccept, onBlock and onDismiss.
     */
    public interface Listener {
        void onActivate();

        void onBlock();

        void onAccept();

        void onDismiss();
    }

    public static void show(Context context, Listener listener, String image, String name, String phoneNumber) {
        // Inflated without a parent, because the AlertDialog takes the view through setView and
        // supplies its own container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_friend, null);
        ImageView friendImage = view.findViewById(R.id.friendDialogImage);
        ((TextView) view.findViewById(R.id.friendDialogName)).setText(name);
        ((TextView) view.findViewById(R.id.friendDialogPhone)).setText(phoneNumber);
        // A null or empty image keeps the layout's own picture.
        if (image != null && !image.isEmpty()) {
            Glide.with(context).load(image).into(friendImage);
        }

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // Back or a tap outside answers nothing, as Later does.
        dialog.setOnCancelListener(d -> listener.onDismiss());
        // dismiss, unlike cancel, does not fire the cancel listener, so each button makes exactly
        // one listener call.
        ClickObservables.from(view.findViewById(R.id.btnFriendAccept)).subscribe(v -> {
            dialog.dismiss();
            listener.onAccept();
        });
        ClickObservables.from(view.findViewById(R.id.btnFriendBlock)).subscribe(v -> {
            dialog.dismiss();
            listener.onBlock();
        });
        ClickObservables.from(view.findViewById(R.id.btnFriendLater)).subscribe(v -> {
            dialog.dismiss();
            listener.onDismiss();
        });
        // Shown last, after every handler is in place.
        dialog.show();
    }
}
