/*
 * Wires a ProgressButton to its child views and drawables. The constructor looks up four required
 * child views by id in the source view and loads nine drawables through that view's context,
 * storing each in the button's fields. Afterwards unbind drops the child-view references. It can
 * run only once.
 */
package com.melrotro.viper.view.common;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class ProgressButton_ViewBinding implements Unbinder {
  private ProgressButton target;

  @UiThread
  public ProgressButton_ViewBinding(ProgressButton target) {
    // Uses the button itself as the view to search, so its own hierarchy must hold all four ids.
    this(target, target);
  }

  @UiThread
  public ProgressButton_ViewBinding(ProgressButton target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not an ImageView (FrameLayout for the last one).
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.progress_button_icon_image_view, "field 'iconImageView'", ImageView.class);
    target.defaultRingsImageView = Utils.findRequiredViewAsType(source, R.id.progress_button_default_rings_image_view, "field 'defaultRingsImageView'", ImageView.class);
    target.progressOrCompleteRingsImageView = Utils.findRequiredViewAsType(source, R.id.progress_button_progress_or_complete_rings_image_view, "field 'progressOrCompleteRingsImageView'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);

    Context context = source.getContext();

    // These drawable fields are loaded once here and are left set by unbind, which clears only the
    // four view fields.
    target.checkSmartStartSmallDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_smartstart_small);
    target.checkSmartStartLargeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_smartstart_large);
    target.ringsCompleteSmallDrawable = ContextCompat.getDrawable(context, R.drawable.img_rings_complete_small);
    target.ringsCompleteLargeDrawable = ContextCompat.getDrawable(context, R.drawable.img_rings_complete_large);
    target.doubleRingsLightLargeDrawable = ContextCompat.getDrawable(context, R.drawable.img_double_rings_light_large);
    target.doubleRingsLightSmallDrawable = ContextCompat.getDrawable(context, R.drawable.img_double_rings_light_small);
    target.doubleRingsDarkSmallDrawable = ContextCompat.getDrawable(context, R.drawable.img_double_rings_dark_small);
    target.ringsProgressLargeDrawable = ContextCompat.getDrawable(context, R.drawable.img_rings_progress_large);
    target.ringsProgressSmallDrawable = ContextCompat.getDrawable(context, R.drawable.img_rings_progress_small);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressButton target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.defaultRingsImageView = null;
    target.progressOrCompleteRingsImageView = null;
    target.frameLayout = null;

  }
}
