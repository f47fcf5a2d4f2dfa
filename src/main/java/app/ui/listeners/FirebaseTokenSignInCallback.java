package app.ui.listeners;

import app.callbacks.FirebaseTokenCallback;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.ralreza.pelnovel.model.firebasetoken.FirebaseTokenRequestResponse;
import com.ralreza.pelnovel.ui.activities.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

import t8.cd_2;
import t8.ie_2;
import t8.qc_2;

public final class FirebaseTokenSignInCallback implements FirebaseTokenCallback {
    public final MainActivity activity;

    public FirebaseTokenSignInCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void signInWithToken(FirebaseTokenRequestResponse response) {
        // response.getResults() must not be null, or this throws before sign-in starts.
        String firebaseToken = response.getResults().getFirebase_token();
        MainActivity activity = this.activity;

        // Sign in with the token and tie the success listener to the activity's lifecycle
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Objects.requireNonNull(firebaseAuth);
        e8.r_2.g(firebaseToken);
        qc_2 api = firebaseAuth.e;
        cb.e_2 appInstance = firebaseAuth.a;
        String authValue = firebaseAuth.i;
        lb.e0 resultCallback = new lb.e0(firebaseAuth);
        Objects.requireNonNull(api);
        ie_2 request = new cd_2(firebaseToken, authValue);
        request.f(appInstance);
        request.d(resultCallback);
        k9.g_2 task = api.a(request);
        u0.b_2 successListener = new u0.b_2(firebaseAuth);
        k9.y_2 taskImpl = (k9.y_2) task;
        Objects.requireNonNull(taskImpl);
        k9.r_2 completionListener = new k9.r_2(k9.i_2.a, successListener);
        // The completion listener is attached to the task before w() is called at the end.
        taskImpl.b.a(completionListener);

        d8.h_2 fragment = LifecycleCallback.b(new d8.g_2(activity));
        k9.x_2 callback;
        // When b returns null, a new callback is made. Holding the lock stops two threads from
        // each making one.
        synchronized (fragment) {
            callback = fragment.b("TaskOnStopCallback", k9.x_2.class);
            if (callback == null)
                callback = new k9.x_2(fragment);
        }
        synchronized (callback.r) {
            // The list keeps only a weak reference, so it does not keep the completion listener
            // alive.
            callback.r.add(new WeakReference(completionListener));
        }

        taskImpl.w();
    }
}
