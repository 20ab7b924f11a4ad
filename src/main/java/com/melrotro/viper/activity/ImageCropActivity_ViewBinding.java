/*
 * Binds the required save view so that a click calls the activity's save method, and removes that
 * listener on unbind.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class ImageCropActivity_ViewBinding implements Unbinder {
  private ImageCropActivity target;

  private View saveView;

  @UiThread
  public ImageCropActivity_ViewBinding(ImageCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCropActivity_ViewBinding(final ImageCropActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, so a double tap does not run save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
