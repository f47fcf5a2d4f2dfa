/*
 * Turns raw touch events into gestures by passing each one to a GestureDetector built in the
 * constructor with the inner SwipeGestureListener. A vertical downward fling hides the user detail
 * card on the map fragment. The fling handler casts the outer instance to MapTouchListener, so
 * only that subclass gets this behaviour.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.map.MapTouchListener;

public abstract class SwipeClickListener implements View.OnTouchListener, View.OnClickListener {

    public GestureDetector detector;

    public SwipeClickListener(Context context) {
        detector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returns the detector's verdict, which is true on a down event because onDown returns
        // true.
        return detector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                float SWIPE_THRESHOLD = 100;
                float SWIPE_VELOCITY_THRESHOLD = 100;
                // Example: diffX 30 and diffY 250 at velocityY 800 is vertical and past both
                // thresholds, so it hides the card. diffX 300 and diffY 200 counts as horizontal
                // and does nothing.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // horizontal swipes trigger no action
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        // a downward swipe hides the panel while it is shown
                        MapTouchListener listener = (MapTouchListener) SwipeClickListener.this;
                        // If the outer instance is not a MapTouchListener, the cast fails, and the
                        // catch below only prints the exception.
                        if (listener.fragment.userDetailCard.getVisibility() == View.VISIBLE) {
                            listener.fragment.hideUserDetail();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true claims the gesture; with false, Android would stop sending the later
            // events, and no fling would be detected.
            return true;
        }
    }
}
