/*
 * WebView client that keeps every followed link inside the app by opening it in a fresh
 * WebViewActivity rather than in the current view.
 */
package app.ui.listeners;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralreza.pelnovel.ui.activities.WebViewActivity;

public final class WebViewLinkClient extends WebViewClient {

    public final WebViewActivity activity;
    /**
     * The address this client was created for, which becomes the toolbar title of each screen
     * opened from a link.
     */
    public final String url;

    public WebViewLinkClient(WebViewActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_activity_toolbar_title", this.url);
        activity.startActivity(intent);
        // Returning true stops the current WebView from loading the link itself, so it stays on
        // its page.
        return true;
    }

}
