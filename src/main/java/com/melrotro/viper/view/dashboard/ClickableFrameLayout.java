/*
 * Observes touches on their way to the children without ever intercepting them. On release it
 * calls the layout's own click listener when the finger ended within 40 units of where it went
 * down.
 */
package com.melrotro.viper.view.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Treats a touch as a click when the finger is released close to where it went down.
 */
public class ClickableFrameLayout extends FrameLayout {

  /**
   * Largest straight-line distance, in MotionEvent coordinates, between down and up that still
   * counts as a click.
   */
  private static final float NO_MOVEMENT_THRESHOLD = 40;

  private float distanceTravelled;
  private float touchX;
  private float touchY;

  public ClickableFrameLayout(Context context) {
    super(context);
  }

  public ClickableFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClickableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      distanceTravelled += distanceBetweenTwoCoordinates(touchX, touchY, ev.getX(), ev.getY());
      touchX = ev.getX();
      touchY = ev.getY();
    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
      // Example: down at (100, 100) and up at (120, 130) give about 36, so the click fires; an up
      // at (140, 140) gives about 57 and does not.
      if (!hasDragged(ev.getX(), ev.getY()) && hasOnClickListeners()) {
        callOnClick();
      }
      distanceTravelled = 0;
    }
    // Always false, so the children still receive every event and this layout only watches.
    return false;
  }

  private float distanceBetweenTwoCoordinates(float touchX, float touchY, float newTouchX, float newTouchY) {
    return (float) Math.sqrt(Math.pow(newTouchX - touchX, 2) + Math.pow((newTouchY - touchY), 2));
  }

  private boolean hasDragged(float x, float y) {
    return distanceBetweenTwoCoordinates(this.touchX, this.touchY, x, y) > NO_MOVEMENT_THRESHOLD;
  }
}
