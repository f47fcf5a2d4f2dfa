/*
 * A DialogFragment built from the dialog_rate layout with data binding; the five star buttons and
 * the close button all lead to rate, with 0 standing for close. rate stores the flag first, opens
 * the store only for high ratings, and then dismisses, so every choice closes the dialog the same
 * way.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import binding.RateDialogBinding;

import com.ralreza.pelnovel.R;

import app.util.UserPreferences;

/**
 * Asks the user to rate the app with one to five stars. A choice or the close button sets the
 * secure flag "is_show_rate", so the dialog is not shown again; four or five stars open the
 * store listing.
 */
public final class RateDialog extends DialogFragment {

    /**
     * Set in onCreateView, where the listeners of its views are attached.
     */
    public RateDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the DialogFragment places the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rate, container, false);
        // Close takes the same path as a star with value 0, so it also sets the flag and never
        // opens the store.
        binding.btnClose.setOnClickListener(new StarClickListener(0));
        ImageView[] stars = {binding.btnRate1, binding.btnRate2, binding.btnRate3, binding.btnRate4, binding.btnRate5};
        // Index i maps to i + 1 stars: btnRate1 at index 0 gives 1, and btnRate5 at index 4 gives
        // 5.
        for (int i = 0; i < stars.length; i++) {
            stars[i].setOnClickListener(new StarClickListener(i + 1));
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The stars are placed around the centred middle one, which needs the dialog's full width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void rate(int stars) {
        // Stored before any branch, so a low rating or a close also keeps the dialog from coming
        // back.
        UserPreferences.putSecureBoolean(requireContext(), "is_show_rate", true);
        // Example: the fourth star gives 4 and opens the store; the third gives 3 and only
        // dismisses.
        if (stars >= 4) {
            String packageName = requireContext().getPackageName();
            // The market scheme needs an installed store app; without one, startActivity throws
            // ActivityNotFoundException and the web address is opened instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        // Dismissed on every path, after any store activity has been started.
        dismiss();
    }

    /**
     * A star (1 to 5) or the close button (0).
     */
    public final class StarClickListener implements View.OnClickListener {
        /**
         * The value handed to rate, fixed when the listener is made.
         */
        public final int stars;

        public StarClickListener(int stars) {
            this.stars = stars;
        }

        @Override
        public void onClick(View v) {
            // An inner class, so it can call the enclosing dialog's rate.
            rate(stars);
        }
    }
}
