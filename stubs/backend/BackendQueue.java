/*
 * Stand-in wiring, not app code: builds the Volley queue that runs and tests give the app
 * (AppController.getInstance().requestQueue) so that its requests to the back end and to the
 * verification service reach the stand-in BackendServer. The URLs in the app stay as they are;
 * Volley's own HurlStack.UrlRewriter swaps the hosts.
 */
package backend;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public final class BackendQueue {

    /** The hosts the app calls: its back end and the phone verification service. */
    public static final String[] HOSTS = {"https://api.backend.example", "https://api.monoverify.com"};

    /** A started request queue whose requests to HOSTS go to serverUrl (e.g. BackendServer.url()). */
    public static RequestQueue create(Context context, String serverUrl) {
        HurlStack.UrlRewriter rewriter = url -> {
            for (String host : HOSTS) {
                if (url.startsWith(host)) {
                    return serverUrl + url.substring(host.length());
                }
            }
            return url;
        };
        return Volley.newRequestQueue(context, new HurlStack(rewriter));
    }
}
