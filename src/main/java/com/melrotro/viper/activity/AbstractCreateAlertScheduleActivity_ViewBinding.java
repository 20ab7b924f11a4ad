/*
 * Looks up the schedule screen's six views by id in the source view, stores them in the activity's
 * fields, and sends clicks on the effective time, inactive time and sound text views to their
 * handlers. The three clickable views are also kept here so unbind can remove their listeners
 * after the activity's fields are nulled. Each lookup throws when the id is missing from the
 * layout or the view has another type, so the ids must exist in the layout the activity inflates
 * before binding.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundLight;

public class AbstractCreateAlertScheduleActivity_ViewBinding implements Unbinder {
  private AbstractCreateAlertScheduleActivity target;

  private View viewEffectiveTime;

  private View viewInactiveTime;

  private View viewSound;

  @UiThread
  public AbstractCreateAlertScheduleActivity_ViewBinding(final AbstractCreateAlertScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the view is absent or is not a DoubleToggleButtonBackgroundLight; the description
    // string becomes part of that error message.
    target.toggleSchedule = Utils.findRequiredViewAsType(source, R.id.create_schedule_alert_toggle_schedule, "field 'toggleSchedule'", DoubleToggleButtonBackgroundLight.class);
    target.scheduleContainer = Utils.findRequiredView(source, R.id.create_schedule_alert_schedule_container, "field 'scheduleContainer'");
    target.daysSelectedTextView = Utils.findRequiredViewAsType(source, R.id.days_selected_text_view, "field 'daysSelectedTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_alert_effective_time_text_view, "field 'effectiveTimeTextView' and method 'onEffectiveTimeClick'");
    target.effectiveTimeTextView = Utils.castView(view, R.id.create_schedule_alert_effective_time_text_view, "field 'effectiveTimeTextView'", TextView.class);
    // Kept here because unbind nulls the field on target but still has to clear this view's
    // listener.
    viewEffectiveTime = view;
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // so a double tap opens one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEffectiveTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_alert_inactive_time_text_view, "field 'inactiveTimeTextView' and method 'onInactiveTimeClick'");
    target.inactiveTimeTextView = Utils.castView(view, R.id.create_schedule_alert_inactive_time_text_view, "field 'inactiveTimeTextView'", TextView.class);
    viewInactiveTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInactiveTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_alert_sound_text_view, "field 'soundTextView' and method 'onSoundClick'");
    target.soundTextView = Utils.castView(view, R.id.create_schedule_alert_sound_text_view, "field 'soundTextView'", TextView.class);
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractCreateAlertScheduleActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.toggleSchedule = null;
    target.scheduleContainer = null;
    target.daysSelectedTextView = null;
    target.effectiveTimeTextView = null;
    target.inactiveTimeTextView = null;
    target.soundTextView = null;

    // Removing the listeners drops their reference to the activity, since each listener calls a
    // method on target.
    viewEffectiveTime.setOnClickListener(null);
    viewEffectiveTime = null;
    viewInactiveTime.setOnClickListener(null);
    viewInactiveTime = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
  }
}
