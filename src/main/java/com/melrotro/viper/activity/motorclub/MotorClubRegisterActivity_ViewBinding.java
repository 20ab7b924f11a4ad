/*
 * Wires MotorClubRegisterActivity to its layout. The constructor finds the toolbar, the title and
 * five vehicle text fields and stores them on the activity. It attaches debounced click listeners
 * to the scan button, the register container and the create button, each forwarding to one of the
 * activity's handlers, and it loads the white back-arrow drawable. The three clicked views are
 * kept in fields so that unbind can later detach their listeners. unbind works only once, and
 * afterwards the activity's view fields are null.
 */
package com.melrotro.viper.activity.motorclub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class MotorClubRegisterActivity_ViewBinding implements Unbinder {
  private MotorClubRegisterActivity target;

  private View view2131362391;

  private View view2131362392;

  private View view2131362067;

  @UiThread
  public MotorClubRegisterActivity_ViewBinding(MotorClubRegisterActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout. Each required view must already be in it, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorClubRegisterActivity_ViewBinding(final MotorClubRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails if the id is absent or the view is not of the given class. The quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleTextView'", TextView.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_name_edit_text, "field 'vehicleName'", EditText.class);
    target.vehicleVin = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_vehicle_vin_edit_text, "field 'vehicleVin'", EditText.class);
    target.vehicleYear = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_year_edit_text, "field 'vehicleYear'", EditText.class);
    target.vehicleMake = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_make_edit_text, "field 'vehicleMake'", EditText.class);
    target.vehicleModel = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.vehicle_settings_activity_model_edit_text, "field 'vehicleModel'", EditText.class);
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.motor_club_activity_register_scan_button, "method 'onScanButtonClicked'");
    // The view is stored in a field, not only in the local, because unbind needs it to clear the
    // listener.
    view2131362391 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanButtonClicked();
      }
    });
    // Clicks on the container view itself are routed to onHideKeyboardClick.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.motor_club_register_container, "method 'onHideKeyboardClick'");
    view2131362392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideKeyboardClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.create_btn, "method 'onMotorClubRegisterClick'");
    view2131362067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, this one receives the clicked view.
        target.onMotorClubRegisterClick(p0);
      }
    });
    // The drawable is resolved through the source view's context, so it uses that context's
    // resources and theme.
    target.backArrowWhiteDrawable = ContextCompat.getDrawable(source.getContext(), com.melrotro.viper.R.drawable.ic_action_back_white);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorClubRegisterActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of running again on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; backArrowWhiteDrawable stays set on the activity.
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.vehicleName = null;
    target.vehicleVin = null;
    target.vehicleYear = null;
    target.vehicleMake = null;
    target.vehicleModel = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    view2131362391.setOnClickListener(null);
    view2131362391 = null;
    view2131362392.setOnClickListener(null);
    view2131362392 = null;
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
  }
}
