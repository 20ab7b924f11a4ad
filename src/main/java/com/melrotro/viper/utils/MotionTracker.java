/*
 * Records one touch gesture from its down, move and up events and classifies it as a swipe up, a
 * swipe down or a click. Calls must come in order: start with the down event, any number of track
 * calls, then stop with the up event, and only then computeMotion. track and stop throw when no
 * gesture is in progress, and computeMotion throws until both ends exist. start clears all three
 * events, so one tracker serves successive gestures.
 */
package com.melrotro.viper.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

public class MotionTracker {
    /**
     * Minimum vertical travel for a swipe. Example: down at y 400 and up at y 520 travel 120, a
     * swipe down; up at y 450 travels only 50.
     */
    private static final float SWIPE_THRESHOLD = 100;
    MotionEvent downEvent;
    MotionEvent moveEvent;
    MotionEvent upEvent;

    MotionTracker() {
    }

    public static BoundedMotionTracker boundedTo(Rect activeArea) {
        return new BoundedMotionTracker(activeArea);
    }

    public static MotionTracker unbounded() {
        return new MotionTracker();
    }

    public MotionTracker start(@NonNull final MotionEvent event) {
        reset();
        // Down and up events are kept as separate copies made by MotionEvent.obtain.
        downEvent = copy(event);
        return this;
    }

    MotionTracker reset() {
        downEvent = null;
        moveEvent = null;
        upEvent = null;
        return this;
    }

    private static MotionEvent copy(MotionEvent event) {
        return MotionEvent.obtain(event);
    }

    public MotionTracker track(@NonNull final MotionEvent event) {
        if (inProgress()) {
            moveEvent = event;
        } else {
            throw new IllegalStateException("Trying to track a tracker that has not been previously started.");
        }
        return this;
    }

    public boolean inProgress() {
        return null != downEvent && null == upEvent;
    }

    public MotionTracker stop(@NonNull final MotionEvent event) {
        if (inProgress()) {
            upEvent = copy(event);
        } else {
            throw new IllegalStateException("Trying to stop a tracker that has not been previously started.");
        }
        return this;
    }

    public Motion computeMotion() {
        if (!isCompleted()) {
            throw new IllegalStateException("Trying to compute motion for a tracker that is not complete yet.");
        }
        final Motion motion;

        // Swipe checks come first; a gesture shorter than the threshold falls through to
        // hasClicked.
        if (hasSwipedDown() && hasSwipedEnough()) {
            motion = Motion.swipedDown();
        } else if (hasSwipedUp() && hasSwipedEnough()) {
            motion = Motion.swipedUp();
        } else if (hasClicked()) {
            motion = Motion.clicked();
        } else {
            motion = Motion.none();
        }

        return motion;
    }

    public boolean isCompleted() {
        return null != downEvent && null != upEvent;
    }

    boolean hasClicked() {
        return true;
    }

    private boolean hasSwipedDown() {
        return downEvent.getY() < upEvent.getY();
    }

    private boolean hasSwipedEnough() {
        return Math.abs(upEvent.getY() - downEvent.getY()) >= SWIPE_THRESHOLD;
    }

    private boolean hasSwipedUp() {
        return downEvent.getY() > upEvent.getY();
    }

    @Override public String toString() {
        return "MotionTracker{" +
                "\ndownEvent=" + downEvent +
                ", \nmoveEvent=" + moveEvent +
                ", \nupEvent=" + upEvent +
                "}";
    }
}
