/*
 * Binds TutorialActivity's view fields and loading string from a root view, and clears the view
 * fields on unbind. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the content view is set.
 */
package com.melrotro.viper.screen.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_video_view_pager, "field 'viewPager'", ViewPager.class);
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.videoLoading, "field 'spinnerView'", ProgressBar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.tutorial_video_view, "field 'videoView'", VideoView.class);
    target.videoOverlayView = Utils.findRequiredView(source, R.id.tutorial_video_overlay_view, "field 'videoOverlayView'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once, at bind time, from the source view's context.
    target.loadingMessage = res.getString(R.string.status_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the bound string keeps its value.
    target.viewPager = null;
    target.spinnerView = null;
    target.videoView = null;
    target.videoOverlayView = null;
  }
}
