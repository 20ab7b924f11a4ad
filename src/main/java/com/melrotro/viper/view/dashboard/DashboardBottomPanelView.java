/*
 * A vertical panel holding a toggle control and five command buttons; it forwards button taps and
 * toggle gestures to a bound Callback. The constructor inflates and binds the layout. bindVehicle
 * shows or hides the parked-time row, the aux buttons and their separator from the vehicle's
 * flags. bindExpandedState swaps the toggle icon and refreshes the parked-time text. Touches
 * reaching the panel run through a BoundedMotionTracker built around the toggle's on-screen
 * rectangle: the toggle background changes while pressed, and a release reports a swipe up, a
 * swipe down or a click.
 */
package com.melrotro.viper.view.dashboard;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.BoundedMotionTracker;
import com.melrotro.viper.utils.Motion;
import com.melrotro.viper.utils.MotionTracker;
import com.melrotro.viper.utils.TimeExtensionKt;
import com.melrotro.viper.view.common.ProgressButton;

public class DashboardBottomPanelView extends LinearLayout {

  @BindView(R.id.view_dashboard_bottom_panel_content) View contentView;
  @BindView(R.id.view_dashboard_bottom_panel_toggle) ImageView toggleButton;
  @BindView(R.id.view_dashboard_bottom_panel_trunk) ProgressButton trunkButton;
  @BindView(R.id.view_dashboard_bottom_panel_panic) ProgressButton panicButton;
  @BindView(R.id.view_dashboard_bottom_panel_map) ProgressButton mapButton;
  @BindView(R.id.view_dashboard_bottom_panel_aux1) ProgressButton aux1Button;
  @BindView(R.id.view_dashboard_bottom_panel_aux2) ProgressButton aux2Button;
  @BindView(R.id.view_dashboard_bottom_panel_aux_separator_view) View auxSeparatorView;
  @BindView(R.id.view_dashboard_bottom_panel_time_locked_view) View timeLockedView;
  @BindView(R.id.view_dashboard_bottom_panel_time_locked) TextView timeLockedTextView;

  private Callback callback;
  /**
   * Empty bounds until the first touch-down replaces the tracker with one framed around the
   * toggle.
   */
  private BoundedMotionTracker motionTracker = MotionTracker.boundedTo(new Rect(0, 0, 0, 0));
  /**
   * The last non-null vehicle given to bindVehicle; bindExpandedState reads its parked state and
   * time.
   */
  private Vehicle vehicle;

  public DashboardBottomPanelView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  private void init() {
    // Inflating and binding must come before setupView, which uses the bound fields.
    View.inflate(getContext(), R.layout.view_dashboard_bottom_panel, this);
    ButterKnife.bind(this);
    setupView();
  }

  private void setupView() {
    setOrientation(VERTICAL);
    // Returning true consumes touches that land on the content area, so they do not fall through
    // to this panel's onTouchEvent.
    contentView.setOnTouchListener((view, event) -> true);
    trunkButton.setLightStyle();
    panicButton.setLightStyle();
    mapButton.setLightStyle();
    aux1Button.setLightStyle();
    aux2Button.setLightStyle();
  }

  /**
   * Must be bound before any tap or gesture completes, since every handler calls the callback
   * without checking for null.
   */
  public void bindCallback(Callback callback) {
    this.callback = callback;
  }

  public void bindVehicle(@Nullable Vehicle vehicle) {

    // A null vehicle hides the optional views but leaves the previously stored vehicle in place,
    // so bindExpandedState may still show its parked time.
    if (vehicle == null) {
      timeLockedView.setVisibility(GONE);
      aux1Button.setVisibility(GONE);
      aux2Button.setVisibility(GONE);
      auxSeparatorView.setVisibility(GONE);
      return;
    }

    this.vehicle = vehicle;

    if (vehicle.isParked()) {
      timeLockedView.setVisibility(VISIBLE);
    } else {
      timeLockedView.setVisibility(GONE);
    }

    if (vehicle.isAux1Enabled()) {
      aux1Button.setVisibility(VISIBLE);
    } else {
      aux1Button.setVisibility(GONE);
    }

    if (vehicle.isAux2Enabled()) {
      aux2Button.setVisibility(VISIBLE);
    } else {
      aux2Button.setVisibility(GONE);
    }

    // The separator appears only when both aux buttons are visible.
    if (vehicle.isAux1Enabled() && vehicle.isAux2Enabled()) {
      auxSeparatorView.setVisibility(VISIBLE);
    } else {
      auxSeparatorView.setVisibility(GONE);
    }
  }

  public void bindExpandedState(boolean isExpanded) {

    if (isExpanded) {
      toggleButton.setImageResource(R.drawable.ic_toggle_opened);
    } else {
      toggleButton.setImageResource(R.drawable.ic_toggle_closed);
    }

    // The relative parked time is computed only here, so its text reflects the moment the expanded
    // state was last bound.
    if (vehicle != null && vehicle.isParked()) {
      timeLockedTextView.setText(TimeExtensionKt.getRelativeTimeSpanString(vehicle.getParkedTime(), getContext()));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return onDownTouchEvent(event);
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      return onMoveTouchEvent(event);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      return onUpTouchEvent(event);
    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
      return onCancelTouchEvent();
    }

    return false;
  }

  private boolean onDownTouchEvent(MotionEvent event) {
    // The tracker is bounded to the toggle rather than the whole panel and is rebuilt on each
    // press to use the toggle's current screen position.
    motionTracker = MotionTracker.boundedTo(computeToggleButtonArea());
    motionTracker.start(event);

    updateUi();
    return true;
  }

  private boolean onMoveTouchEvent(MotionEvent event) {

    // A move with no gesture in progress still refreshes the background but declines the event.
    if (!motionTracker.inProgress()) {
      updateUi();
      return false;
    }

    motionTracker.track(event);
    updateUi();
    return true;
  }

  private boolean onUpTouchEvent(MotionEvent event) {
    if (!motionTracker.inProgress() || motionTracker.isCompleted()) {
      updateUi();
      return false;
    }

    Motion motion = motionTracker.stop(event).computeMotion();
    // Reset before updateUi so the toggle returns to its default background once the gesture ends.
    motionTracker.reset();

    updateUi();

    // Checked in order, so a motion reporting more than one kind is handled as the first one that
    // matches.
    if (motion.hasSwipedUp()) {
      callback.onSwipeUpToggle();
    } else if (motion.hasSwipedDown()) {
      callback.onSwipeDownToggle();
    } else if (motion.hasClicked()) {
      callback.onClickToggle();
    }

    return true;
  }

  private boolean onCancelTouchEvent() {
    motionTracker.reset();
    updateUi();
    return true;
  }

  /**
   * Offsets the toggle's local drawing rect by its on-screen location to give screen coordinates.
   */
  private Rect computeToggleButtonArea() {
    Rect rectF = new Rect();
    toggleButton.getDrawingRect(rectF);
    int[] location = new int[2];
    toggleButton.getLocationOnScreen(location);
    rectF.offset(location[0], location[1]);
    return rectF;
  }

  private void updateUi() {
    int backgroundResId;

    // The pressed background shows only while a gesture is active and the tracker reports the
    // touch inside the toggle's bounds.
    if (motionTracker.inProgress() && motionTracker.insideBounds()) {
      backgroundResId = R.drawable.bg_button_branded_solid_pressed;
    } else {
      backgroundResId = R.drawable.bg_button_branded_solid_default;
    }

    toggleButton.setBackgroundResource(backgroundResId);
  }

  @OnClick(R.id.view_dashboard_bottom_panel_trunk) void didClickTrunk() {
    callback.onClickTrunk(trunkButton);
  }

  @OnClick(R.id.view_dashboard_bottom_panel_panic) void didClickPanic() {
    callback.onClickPanic(panicButton);
  }

  @OnClick(R.id.view_dashboard_bottom_panel_map) void didClickMap() {
    callback.onClickMap(mapButton);
  }

  @OnClick(R.id.view_dashboard_bottom_panel_aux1) void didClickAux1() {
    callback.onClickAux1(aux1Button);
  }

  @OnClick(R.id.view_dashboard_bottom_panel_aux2) void didClickAux2() {
    callback.onClickAux2(aux2Button);
  }

  /**
   * Only TRUNK, PANIC, AUX1 and AUX2 map to a button; every other command, and so the map button,
   * yields null.
   */
  @Nullable
  public ProgressButton getProgressButton(VehicleCommand command) {
    ProgressButton progressButton;

    switch (command) {
      case TRUNK:
        progressButton = trunkButton;
        break;
      case PANIC:
        progressButton = panicButton;
        break;
      case AUX1:
        progressButton = aux1Button;
        break;
      case AUX2:
        progressButton = aux2Button;
        break;
      default:
        progressButton = null;
    }

    return progressButton;
  }

  public interface Callback {
    void onSwipeUpToggle();

    void onSwipeDownToggle();

    void onClickToggle();

    void onClickTrunk(ProgressButton trunkButton);

    void onClickPanic(ProgressButton panicButton);

    void onClickMap(ProgressButton mapButton);

    void onClickAux1(ProgressButton aux1Button);

    void onClickAux2(ProgressButton aux2Button);
  }
}
