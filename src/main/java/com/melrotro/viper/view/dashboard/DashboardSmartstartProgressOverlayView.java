/*
 * A vertical overlay that inflates its progress layout into itself. It consumes every touch so
 * views beneath it get none while it is shown.
 */
package com.melrotro.viper.view.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melrotro.viper.R;

public class DashboardSmartstartProgressOverlayView extends LinearLayout {

  public DashboardSmartstartProgressOverlayView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    setOrientation(VERTICAL);
    // Inflating with this view as root attaches the layout's children here and returns this view.
    View view = inflate(context, R.layout.view_dashboard_smartstart_progress_overlay, this);
    ButterKnife.bind(view);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // prevent events from passing through this view
    return true;
  }
}
