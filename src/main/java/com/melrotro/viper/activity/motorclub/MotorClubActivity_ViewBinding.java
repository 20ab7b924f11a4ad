/*
 * Connects MotorClubActivity's fields and click handlers to its view tree and resources. The
 * one-argument constructor searches the whole window from the decor view. The two-argument
 * constructor looks up the toolbar, title and logo views and fails at once if any is missing or of
 * the wrong type. It then wires the two click targets through debouncing listeners and fills the
 * back drawable and both phone-number strings from resources. unbind clears the view fields and
 * detaches both listeners, and it may run only once.
 */
package com.melrotro.viper.activity.motorclub;

import android.content.Context;
import android.content.res.Resources;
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

public class MotorClubActivity_ViewBinding implements Unbinder {
  private MotorClubActivity target;

  /**
   * Kept so that unbind can remove the roadside button's listener.
   */
  private View view2131361989;

  /**
   * Kept so that unbind can remove the emergency field's listener.
   */
  private View view2131362176;

  @UiThread
  public MotorClubActivity_ViewBinding(MotorClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorClubActivity_ViewBinding(final MotorClubActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.brandLogoImageView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.toolbar_brand_logo_image_view, "field 'brandLogoImageView'", ImageView.class);
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.call_roadside_assistance_button, "method 'onCallRoadsideAssistanceClick'");
    view2131361989 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens only one
    // charge dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallRoadsideAssistanceClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.emergency_call_text_field, "method 'onEmergencyCallClick'");
    view2131362176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmergencyCallClick();
      }
    });

    // Resources are read through the source view's context. unbind leaves these drawable and
    // string fields set and clears only the views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.backArrowWhiteDrawable = ContextCompat.getDrawable(context, com.melrotro.viper.R.drawable.ic_action_back_white);
    target.roadsideAssistanceTelephoneNumber = res.getString(com.melrotro.viper.R.string.roadside_assistance_telephone_number_default);
    target.emergencyTelephoneNumber = res.getString(com.melrotro.viper.R.string.emergency_telephone_number);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorClubActivity target = this.target;
    // A second unbind fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.brandLogoImageView = null;

    view2131361989.setOnClickListener(null);
    view2131361989 = null;
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
  }
}
