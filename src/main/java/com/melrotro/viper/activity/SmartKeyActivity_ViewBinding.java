/*
 * Puts the smart key screen's toolbar, text views and images into the activity's fields, sends
 * unlock button clicks to onUnlockClick, and loads two drawables. Each view is found by id under
 * the source root, and a missing id throws. Only the unlock button is kept here, so unbind can
 * detach its listener. unbind runs once: it nulls the target and the view fields, and a second
 * call throws IllegalStateException.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class SmartKeyActivity_ViewBinding implements Unbinder {
  private SmartKeyActivity target;

  /**
   * Kept only so unbind can detach its click listener, because the activity has no field for this
   * button.
   */
  private View unlockButtonView;

  @UiThread
  public SmartKeyActivity_ViewBinding(SmartKeyActivity target) {
    // Uses the decor view as the root, so the search covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartKeyActivity_ViewBinding(SmartKeyActivity target, View source) {
    this.target = target;

    View view;
    // The two toolbar ids come from the imported com.norlera.android.viper.R; the rest are
    // qualified to com.melrotro.viper.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_title_text_view, "field 'titleTextView'", TextView.class);
    target.secondStepDescriptionTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_second_step_description_text_view, "field 'secondStepDescriptionTextView'", TextView.class);
    target.setupTitleTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_success_message_text_view, "field 'setupTitleTextView'", TextView.class);
    target.setupSubtitleTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_reset_text_view, "field 'setupSubtitleTextView'", TextView.class);
    target.spaceTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_distance_text_view, "field 'spaceTextView'", TextView.class);
    target.unlockImageView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_unlock_image_view, "field 'unlockImageView'", ImageView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_lock_image_view, "field 'lockImageView'", ImageView.class);
    target.personImageView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.smart_key_person_image_view, "field 'personImageView'", ImageView.class);
    // This view is looked up only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.smart_key_unlock_button, "method 'onUnlockClick'");
    unlockButtonView = view;
    // Debounced, so repeated quick taps produce a single onUnlockClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnlockClick();
      }
    });
    // The drawables are resolved through the source view's context, so they follow that context's
    // theme and configuration.
    Context context = source.getContext();
    target.backArrowDrawable = ContextCompat.getDrawable(context, com.melrotro.viper.R.drawable.ic_action_back_branded);
    // alertDrawable comes from the platform's android.R resources, not from the app's own.
    target.alertDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_dialog_alert);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartKeyActivity target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled here; backArrowDrawable and alertDrawable keep the values
    // the constructor set.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.titleTextView = null;
    target.secondStepDescriptionTextView = null;
    target.setupTitleTextView = null;
    target.setupSubtitleTextView = null;
    target.spaceTextView = null;
    target.unlockImageView = null;
    target.lockImageView = null;
    target.personImageView = null;

    // Detached because the listener captures the activity, which would otherwise stay reachable
    // from the button.
    unlockButtonView.setOnClickListener(null);
    unlockButtonView = null;
  }
}
