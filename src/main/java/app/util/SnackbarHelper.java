/*
 * Stateless static helpers for screens: messages, field feedback and small view utilities. Several
 * methods are plain aliases that forward to one implementation, so a change to that implementation
 * changes every alias with it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;
import com.ralreza.pelnovel.R;

/**
 * Messages, field highlights and small view helpers shared by the screens.
 */
public final class SnackbarHelper {

    /**
     * Shows text in a snackbar on the given view's screen for the given number of seconds.
     */
    public static void showSnackbar(View view, Context context, String text, int seconds) {
        // LENGTH_LONG is only the starting value; setDuration replaces it with milliseconds, so
        // seconds 3 shows the snackbar for 3000 ms.
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).setDuration(seconds * 1000).show();
    }

    public static void show(View view, Context context, String text, int seconds) {
        showSnackbar(view, context, text, seconds);
    }

    public static void showMessage(View view, Context context, String text, int seconds) {
        showSnackbar(view, context, text, seconds);
    }

    /**
     * Shakes a view whose input is wrong, as RequiredFieldValidator shakes an empty field.
     */
    public static void highlightError(View view) {
        // Slides the view from 10 px left to 10 px right of its place; each pass takes 100 ms and
        // repeatCount 4 adds four more, about 500 ms in all.
        Animation shake = new TranslateAnimation(-10, 10, 0, 0);
        shake.setDuration(100);
        shake.setRepeatCount(4);
        view.startAnimation(shake);
    }

    public static void showError(View view) {
        highlightError(view);
    }

    public static void hideKeyboard(Activity activity) {
        // Nothing is hidden when no view has focus, since the window token comes from the focused
        // view.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Opens a mail to the support address.
     */
    public static void openSupport(Activity activity) {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the support_email
        // string serves as both recipient and chooser title.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.support_email)));
        activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.support_email)));
    }

    /**
     * Enables or disables the group and every view in it, nested groups included.
     */
    public static void setViewsEnabled(boolean enabled, ViewGroup viewGroup) {
        // The group itself is set first, then each child; nested groups recurse, so every depth of
        // the tree gets the same state.
        viewGroup.setEnabled(enabled);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setViewsEnabled(enabled, (ViewGroup) child);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        // density is pixels per dp, rounded to the nearest pixel: at density 2.75, 16 dp gives 44
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
