/*
 * Wraps a view so that a click listener can be attached in one chained call. The wrapper keeps no
 * state beyond the view, because the listener is stored on the view itself.
 */
package clicks;

import android.view.View;

/**
 * Click subscription on one view. from, clicks, of and observe are the same call under the names
 * the screens use. subscribe sets the view's click listener, so it replaces an earlier one.
 */
public final class ClickObservables {
    public final View view;

    public ClickObservables(View view) {
        this.view = view;
    }

    public static ClickObservables from(View view) {
        return new ClickObservables(view);
    }

    public static ClickObservables clicks(View view) {
        return new ClickObservables(view);
    }

    public static ClickObservables of(View view) {
        return new ClickObservables(view);
    }

    public static ClickObservables observe(View view) {
        return new ClickObservables(view);
    }

    public void subscribe(View.OnClickListener listener) {
        // Setting a listener also makes the view clickable, and passing null removes the current
        // listener.
        view.setOnClickListener(listener);
    }
}
