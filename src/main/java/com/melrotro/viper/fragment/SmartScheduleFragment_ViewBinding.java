/*
 * Binds the two alert rows of a SmartScheduleFragment layout and sends clicks on either row to the
 * same fragment handler. The constructor looks up each row by id and fails if it is absent. It
 * casts the row to AlertRowView, stores it on the fragment, and keeps its own reference so the
 * listener can be removed later. unbind clears the fragment fields and both listeners, and a
 * second call throws.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.AlertRowView;

public class SmartScheduleFragment_ViewBinding implements Unbinder {
  private SmartScheduleFragment target;

  /**
   * Kept only so unbind can detach this row's listener after the fragment field has been cleared.
   */
  private View view2131361866;

  private View view2131361867;

  @UiThread
  public SmartScheduleFragment_ViewBinding(final SmartScheduleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_smartschedule_row_1, "field 'smartScheduleRow1' and method 'onSetStartVehicleReminderClick'");
    target.smartScheduleRow1 = Utils.castView(view, R.id.activity_smartschedule_row_1, "field 'smartScheduleRow1'", AlertRowView.class);
    view2131361866 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after the last one, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSetStartVehicleReminderClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_smartschedule_row_2, "field 'smartScheduleRow2' and method 'onSetStartVehicleReminderClick'");
    target.smartScheduleRow2 = Utils.castView(view, R.id.activity_smartschedule_row_2, "field 'smartScheduleRow2'", AlertRowView.class);
    view2131361867 = view;
    // Both rows share one handler, which receives the clicked view so the two rows can be told
    // apart there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSetStartVehicleReminderClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartScheduleFragment target = this.target;
    // Clearing target first makes any repeat unbind fail at this check instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartScheduleRow1 = null;
    target.smartScheduleRow2 = null;

    // Removing the anonymous listener drops the row's hold on the fragment it calls into.
    view2131361866.setOnClickListener(null);
    view2131361866 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
