/*
 * Motion tracker whose click counts only when the release point falls inside a fixed rectangle,
 * and which lets callers ask whether the latest pointer position is inside it.
 */
package com.melrotro.viper.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

public class BoundedMotionTracker extends MotionTracker {

  private final Rect bounds;

  BoundedMotionTracker(Rect bounds){
    this.bounds = bounds;
  }

  /**
   * These overrides only narrow the return type, so chained calls keep this subclass type.
   */
  @Override
  public BoundedMotionTracker start(MotionEvent e) {
    return (BoundedMotionTracker) super.start(e);
  }

  @Override
  public BoundedMotionTracker reset() {
    return (BoundedMotionTracker) super.reset();
  }

  @Override
  public BoundedMotionTracker track(MotionEvent e) {
    return (BoundedMotionTracker) super.track(e);
  }

  @Override
  public BoundedMotionTracker stop(MotionEvent e) {
    return (BoundedMotionTracker) super.stop(e);
  }

  @Override
  protected boolean hasClicked() {
    return insideBounds(upEvent);
  }

  /**
   * Raw screen coordinates are truncated to int, so the rectangle must be given in screen
   * coordinates.
   */
  private boolean insideBounds(@NonNull MotionEvent event) {
    return bounds.contains((int)event.getRawX(), (int)event.getRawY());
  }

  /**
   * Uses the latest move event, falls back to the down event, and returns false when neither is
   * recorded.
   */
  public boolean insideBounds() {
    if(moveEvent == null && downEvent == null) return false;
    if(moveEvent == null) return insideBounds(downEvent);
    return insideBounds(moveEvent);
  }
}
