/*
 * A vertical LinearLayout that reports an upward swipe across itself to a bound Callback. On each
 * touch-down it builds a BoundedMotionTracker from its current on-screen rectangle and starts it,
 * and moves feed that tracker. An up stops the tracker, computes a Motion, resets it and calls
 * onSwipeUp if the motion is an upward swipe. A cancel only resets the tracker. bindCallback must
 * be called before a swipe can finish, because the up path calls the callback directly.
 */
package com.melrotro.viper.view.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.melrotro.viper.utils.BoundedMotionTracker;
import com.melrotro.viper.utils.Motion;
import com.melrotro.viper.utils.MotionTracker;

public class SwipeContainerView extends LinearLayout {

  private Callback callback;
  /**
   * Starts with an empty rectangle so the field is set before any constructor reaches init.
   */
  private BoundedMotionTracker motionTracker = MotionTracker.boundedTo(new Rect(0, 0, 0, 0));

  public SwipeContainerView(Context context) {
    super(context);
    init();
  }

  public SwipeContainerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  public SwipeContainerView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    init();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public SwipeContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    // Each touch-down replaces this tracker, so bounds taken here only apply until the first
    // press.
    motionTracker = MotionTracker.boundedTo(computeSwipeViewArea());
    setOrientation(VERTICAL);
  }

  /**
   * Turns the local drawing rect into screen coordinates; e.g. a 0..200 by 0..300 rect at screen
   * position (50, 400) becomes 50..250 by 400..700.
   */
  private Rect computeSwipeViewArea() {
    Rect rectF = new Rect();
    getDrawingRect(rectF);
    int[] location = new int[2];
    getLocationOnScreen(location);
    rectF.offset(location[0], location[1]);
    return rectF;
  }

  public void bindCallback(Callback callback) {
    this.callback = callback;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // getAction is compared unmasked, so any action not equal to one of these four values falls
    // through and returns false.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return onDownTouchEvent(event);
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      return onMoveTouchEvent(event);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      return onUpTouchEvent(event);
    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
      return onCancelTouchEvent();
    }

    return false;
  }

  private boolean onDownTouchEvent(MotionEvent event) {
    // Bounds are recomputed on every press so the tracker uses the view's current position and
    // size.
    motionTracker = MotionTracker.boundedTo(computeSwipeViewArea());
    motionTracker.start(event);
    // Returning true claims the gesture, so the following move and up events are delivered here.
    return true;
  }

  private boolean onMoveTouchEvent(MotionEvent event) {
    if (!motionTracker.inProgress()) {
      return false;
    }

    motionTracker.track(event);
    return true;
  }

  private boolean onUpTouchEvent(MotionEvent event) {
    // An up with no gesture started, or one the tracker already marks completed, is declined
    // without stopping or resetting.
    if (!motionTracker.inProgress() || motionTracker.isCompleted()) {
      return false;
    }

    Motion motion = motionTracker.stop(event).computeMotion();
    // Reset right after computing the motion so the next touch-down starts from a clean tracker.
    motionTracker.reset();

    if (motion.hasSwipedUp()) {
      callback.onSwipeUp();
    }

    return true;
  }

  private boolean onCancelTouchEvent() {
    motionTracker.reset();
    return true;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  public interface Callback {
    void onSwipeUp();
  }
}
