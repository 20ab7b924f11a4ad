/*
 * Ties CreateSpeedAlertActivity's views, click handlers and string resources to a view tree, after
 * the parent binding has done the same for its own fields. The constructor looks up the required
 * views, keeps the three clickable ones in fields and gives each a click listener that calls the
 * activity. unbind reverses this: it nulls the activity's view fields, removes the listeners, then
 * defers to the parent. A binding can be unbound only once.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class CreateSpeedAlertActivity_ViewBinding extends AbstractCreateAlertScheduleActivity_ViewBinding {
  private CreateSpeedAlertActivity target;

  private View view2131362072;

  private View view2131362067;

  private View view2131362117;

  @UiThread
  public CreateSpeedAlertActivity_ViewBinding(CreateSpeedAlertActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSpeedAlertActivity_ViewBinding(final CreateSpeedAlertActivity target, View source) {
    // The parent binding runs first, so its fields are already set before the ones below are
    // looked up.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout; the quoted text names the
    // field in that error message.
    target.vehicleNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_name_tv, "field 'vehicleNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_speed_alert_speed_text_view, "field 'speedTextView' and method 'onSpeedClicked'");
    target.speedTextView = Utils.castView(view, R.id.create_speed_alert_speed_text_view, "field 'speedTextView'", TextView.class);
    // Kept so unbind can remove this listener later; the same view also backs speedTextView.
    view2131362072 = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.create_speed_alert_unit_text_view, "field 'unitTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_btn, "method 'onSetClicked'");
    view2131362067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.days_selected_text_view, "method 'onDaysClicked'");
    view2131362117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, onDaysClicked takes no view argument.
        target.onDaysClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Speed choices and unit labels are read once at bind time from the view's context, in both
    // km/h and mph, so the activity can pick either set without reading resources again.
    target.kilometersPerHourStringArray = res.getStringArray(R.array.speed_alert_kmph);
    target.milesPerHourStringArray = res.getStringArray(R.array.speed_alert_mph);
    target.kilometersPerHourAbbreviation = res.getString(R.string.kilometers_per_hour_abbreviation);
    target.milesPerHourAbbreviation = res.getString(R.string.miles_per_hour_abbreviation);
  }

  @Override
  public void unbind() {
    CreateSpeedAlertActivity target = this.target;
    // The target is checked and cleared first, so a second unbind fails fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleNameTextView = null;
    target.speedTextView = null;
    target.unitTextView = null;

    // Removing each listener before dropping the reference ensures the views no longer call back
    // into the activity.
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
    view2131362117.setOnClickListener(null);
    view2131362117 = null;

    // The parent unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
