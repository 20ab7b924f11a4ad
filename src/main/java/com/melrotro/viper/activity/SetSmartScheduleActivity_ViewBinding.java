/*
 * Links the smart-schedule screen's views to the activity's fields and routes their events to its
 * handler methods. Construction looks up each view under the given root, stores it on the
 * activity, and keeps a private reference to every view that got a listener. unbind later uses
 * those references to clear the listeners and empties the activity's view fields. Construction
 * must run on the UI thread after the layout is set, and unbind may run only once per binding.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class SetSmartScheduleActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private SetSmartScheduleActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; within this class nothing else
   * reads them.
   */
  private View view2131361865;

  private View view2131361864;

  private View view2131362610;

  private View view2131362638;

  private View view2131362117;

  private View view2131362556;

  @UiThread
  public SetSmartScheduleActivity_ViewBinding(SetSmartScheduleActivity target) {
    // The window's decor view is the search root, so the activity's content must already be
    // inflated or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSmartScheduleActivity_ViewBinding(final SetSmartScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    // The two toolbar ids resolve against the imported R class, while the rest name
    // com.melrotro.viper.R explicitly.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView throws when the id is absent, so each lookup turns a layout mismatch into
    // an immediate error that names the field or method in the quoted text. castView then throws
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_set_start_vehicle_reminder_textview_temperature, "field 'temperatureTextView' and method 'onClickTemperature'");
    target.temperatureTextView = Utils.castView(view, com.melrotro.viper.R.id.activity_set_start_vehicle_reminder_textview_temperature, "field 'temperatureTextView'", TextView.class);
    view2131361865 = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs on the main
    // thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTemperature();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_set_start_vehicle_reminder_textview_sound, "field 'soundTextView' and method 'onClickSpeedSound'");
    target.soundTextView = Utils.castView(view, com.melrotro.viper.R.id.activity_set_start_vehicle_reminder_textview_sound, "field 'soundTextView'", TextView.class);
    view2131361864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedSound();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.start_time_edit, "field 'startTimeEdit' and method 'onStartTimeEditClicked'");
    target.startTimeEdit = Utils.castView(view, com.melrotro.viper.R.id.start_time_edit, "field 'startTimeEdit'", TextView.class);
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeEditClicked();
      }
    });
    // The temperature toggle gets a checked-change listener instead of a click listener, and the
    // handler receives the new checked state, which is true when switched on.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.temp_toggle_btn, "field 'tempToggleButton' and method 'onTempToggleButtonCheckChanged'");
    target.tempToggleButton = Utils.castView(view, com.melrotro.viper.R.id.temp_toggle_btn, "field 'tempToggleButton'", ToggleButton.class);
    view2131362638 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTempToggleButtonCheckChanged(p1);
      }
    });
    // daysTitle is bound as a field only and gets no listener, so unbind has no view to detach for
    // it.
    target.daysTitle = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.days_title_text_view, "field 'daysTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.days_selected_text_view, "field 'daysSelectedTextView' and method 'onSelectDaysClick'");
    target.daysSelectedTextView = Utils.castView(view, com.melrotro.viper.R.id.days_selected_text_view, "field 'daysSelectedTextView'", TextView.class);
    view2131362117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onSelectDaysClick receives the clicked view itself.
        target.onSelectDaysClick(p0);
      }
    });
    // The set-reminder button has no field on the activity. Only its click handler is bound, and
    // the view is kept here solely for unbind.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.set_reminder_btn, "method 'onSetSmartScheduleClick'");
    view2131362556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetSmartScheduleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSmartScheduleActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.temperatureTextView = null;
    target.soundTextView = null;
    target.startTimeEdit = null;
    target.tempToggleButton = null;
    target.daysTitle = null;
    target.daysSelectedTextView = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // retained views no longer keep it reachable.
    view2131361865.setOnClickListener(null);
    view2131361865 = null;
    view2131361864.setOnClickListener(null);
    view2131361864 = null;
    view2131362610.setOnClickListener(null);
    view2131362610 = null;
    ((CompoundButton) view2131362638).setOnCheckedChangeListener(null);
    view2131362638 = null;
    view2131362117.setOnClickListener(null);
    view2131362117 = null;
    view2131362556.setOnClickListener(null);
    view2131362556 = null;
  }
}
