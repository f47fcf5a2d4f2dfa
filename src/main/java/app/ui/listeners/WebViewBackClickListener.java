/*
 * Click handler that sends the web view screen's back button through the activity's normal back
 * handling.
 */
package app.ui.listeners;

import android.view.View;

import com.ralreza.pelnovel.ui.activities.WebViewActivity;

public final class WebViewBackClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        activity.onBackPressed();

    }
}
