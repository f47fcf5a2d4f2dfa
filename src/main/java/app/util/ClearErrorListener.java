/*
 * Clears a view's error indicator when an animation on it ends. This affects EditText and other
 * TextView subclasses; other views are ignored, and the start and repeat events do nothing.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

public final class ClearErrorListener implements Animation.AnimationListener {

    public final View view;

    public ClearErrorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        if (view instanceof TextView) {
            ((TextView) view).setError(null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
