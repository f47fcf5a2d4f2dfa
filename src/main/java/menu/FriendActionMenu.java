/*
 * Builds a list dialog whose items depend on whether the entry is a request. It maps the tapped
 * index back onto one fixed order of activate, remove and block, so both layouts share one
 * listener. The dialog is shown before it is returned, so the caller gets a live dialog it can
 * dismiss.
 */
package menu;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralreza.pelnovel.R;

/**
 * The action menu of a friend or of a received friend request. A friend offers delete and block;
 * a request offers accept, reject and block. Closing the menu reports onCancel.
 */
public final class FriendActionMenu {

    public interface Listener {
        void onRemove();

        void onBlock();

        void onActivate();

        void onCancel();
    }

    public static AlertDialog show(Context context, String title, final boolean request, final Listener listener) {
        String[] items = request
                ? new String[]{context.getString(R.string.accept), context.getString(R.string.reject), context.getString(R.string.block)}
                : new String[]{context.getString(R.string.delete), context.getString(R.string.block)};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A request's items start with accept, so its remaining items shift by one.
                        int item = request ? which : which + 1;
                        // Worked cases: on a friend, tapping block gives which 1, item 2, onBlock.
                        // On a request, reject gives which 1, item 1, onRemove, and accept gives
                        // which 0, item 0, onActivate.
                        if (item == 0) {
                            listener.onActivate();
                        } else if (item == 1) {
                            listener.onRemove();
                        } else {
                            listener.onBlock();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here onCancel is reported from the negative button's click.
                        listener.onCancel();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
