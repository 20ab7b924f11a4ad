/*
 * Binds MotorClubFragment to the view it inflated. It requires the status FrameLayout and the
 * roadside call button to exist, sets the stub field, and sends taps on the button through a
 * debouncing listener to onRoadsideAssistanceClicked. unbind clears the field and detaches the
 * listener, and it throws if called twice.
 */
package com.melrotro.viper.activity.motorclub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class MotorClubFragment_ViewBinding implements Unbinder {
  private MotorClubFragment target;

  /**
   * Held so that unbind can detach the button's listener.
   */
  private View view2131361989;

  @UiThread
  public MotorClubFragment_ViewBinding(final MotorClubFragment target, View source) {
    this.target = target;

    View view;
    // If the stub is missing or is not a FrameLayout, binding fails here instead of later in
    // updateLayout or showLoadingView.
    target.motorClubLayoutStub = Utils.findRequiredViewAsType(source, R.id.activity_motor_club_status_layout, "field 'motorClubLayoutStub'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.call_roadside_assistance_button, "method 'onRoadsideAssistanceClicked'");
    view2131361989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadsideAssistanceClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.motorClubLayoutStub = null;

    view2131361989.setOnClickListener(null);
    view2131361989 = null;
  }
}
