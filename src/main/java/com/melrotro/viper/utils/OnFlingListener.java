/*
 * Touch listener that feeds every event to a GestureDetector and calls the abstract onFlingUp when
 * a fling moves mostly straight upward. The distance threshold is in pixels and the velocity
 * threshold in pixels per second. Subclasses supply onFlingUp and attach the listener to a view.
 */
package com.melrotro.viper.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnFlingListener implements View.OnTouchListener {

    /**
     * Used when the one-argument constructor is chosen; both values apply as the distance and
     * speed limits in onFling.
     */
    public static final int DEFAULT_FLING_THRESHOLD = 100;
    public static final int DEFAULT_FLING_VELOCITY_THRESHOLD = 100;

    private final int mFlingThresh;
    private final int mFlingVelThresh;
    private final GestureDetector gestureDetector;

    public OnFlingListener(final Context ctxt) {
        this(ctxt, DEFAULT_FLING_THRESHOLD, DEFAULT_FLING_VELOCITY_THRESHOLD);
    }

    public OnFlingListener(final Context ctxt,
            final int flingThreshold, final int flingVelocityThreshold) {
        gestureDetector = new GestureDetector(ctxt, new GestureListener());
        mFlingThresh = flingThreshold;
        mFlingVelThresh = flingVelocityThreshold;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returns whatever the detector reports as consumed, which is true on every down event
        // because onDown returns true.
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onFlingUp();

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true claims the gesture, which GestureDetector needs before it can later
         * report onFling for the same touch sequence.
         */
        @Override
        public boolean onDown(final MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
                final float velocityY) {

            // Screen y grows downward, so an upward swipe gives a negative squishY and a negative
            // velocityY.
            final float squishX = e2.getX() - e1.getX();
            final float squishY = e2.getY() - e1.getY();

            boolean didSwipe = false;
            // Fires when horizontal travel stays under the threshold and vertical travel and
            // vertical speed stay at or below the negated thresholds. With the defaults, dx 30,
            // dy -250 and vy -1200 fire.
            if (Math.abs(squishX) < mFlingThresh
                    && squishY <= -mFlingThresh && velocityY <= -mFlingVelThresh) {
                didSwipe = true;
                onFlingUp();
            }

            // True only when onFlingUp fired; other flings are reported as not handled.
            return didSwipe;
        }
    }
}
