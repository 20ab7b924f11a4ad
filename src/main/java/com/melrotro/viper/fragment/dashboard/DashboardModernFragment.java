/*
 * Drives the modern dashboard screen. It binds views, sends lock and unlock from two buttons, and
 * routes trunk, panic, map and aux actions from a bottom sheet panel. It starts the vehicle
 * through a swipe container, which slides a progress overlay up while the start command runs.
 * Command progress and results for the current vehicle's device are mapped to the matching
 * ProgressButton, or to the overlay for START. The overlay's show and hide animations share two
 * flags, so a hide requested while the slide-up is still running waits until the slide-up ends.
 */
package com.melrotro.viper.fragment.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardBaseActivity;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.command.CommandResponse;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.shared.SharedUtils;
import com.melrotro.viper.utils.ShimmerFrameLayouts;
import com.melrotro.viper.view.common.CommandButton;
import com.melrotro.viper.view.common.ProgressButton;
import com.melrotro.viper.view.common.SwipeContainerView;
import com.melrotro.viper.view.dashboard.DashboardBottomPanelView;
import com.melrotro.viper.view.dashboard.DashboardSmartstartProgressOverlayView;

import timber.log.Timber;

public class DashboardModernFragment extends DashboardStandardBaseFragment {

  @BindView(R.id.shimmer_view_container)
  ShimmerFrameLayout shimmerFrameLayout;
  @BindView(R.id.fragment_dashboard_bottom_panel_view)
  DashboardBottomPanelView bottomPanelView;
  @BindView(R.id.fragment_dashboard_modern_root)
  CoordinatorLayout rootView;
  @BindView(R.id.fragment_dashboard_smartstart_progress_overlay)
  DashboardSmartstartProgressOverlayView smartstartProgressOverlayView;
  @BindView(R.id.fragment_dashboard_smartstart_container)
  SwipeContainerView smartStartContainerView;
  @BindView(R.id.fragment_dashboard_lock)
  ProgressButton lockButton;
  @BindView(R.id.fragment_dashboard_unlock)
  ProgressButton unlockButton;

  /**
   * Set in onCreateView and released in onDestroyView.
   */
  private Unbinder unbinder;
  /**
   * False only while the overlay's slide-up runs; it starts true so a hide before any show
   * animates at once.
   */
  private boolean downUpAnimationEnded = true;
  /**
   * Set when a hide arrives during the slide-up, and consumed by that animation's end callback.
   */
  private boolean shouldHideSmartStartProgressOverlay = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dashboard_modern, container, false);
    // Binds the @BindView fields and the @OnClick handlers to the inflated layout.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // These steps run after onCreateView, so the bound views they touch already exist.
    setupShimmerFrameLayout();
    setupButtons();
    setupBottomSheet();
    // A completed swipe on the container calls startCommand.
    smartStartContainerView.bindCallback(this::startCommand);
  }

  private void setupBottomSheet() {
    // BottomSheetBehavior.from requires the panel to sit in a CoordinatorLayout with a bottom
    // sheet behavior set, or it throws.
    final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomPanelView);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the two settled states update the panel, so dragging or settling leaves its
        // expanded flag unchanged.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          bottomPanelView.bindExpandedState(true);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          bottomPanelView.bindExpandedState(false);
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // no-op
      }
    });
    bottomPanelView.bindCallback(new DashboardBottomPanelView.Callback() {

      @Override
      public void onClickToggle() {
        // A tap while the sheet is dragging or settling matches neither state and does nothing.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
          expandBottomPanelView();
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
          collapseBottomPanelView();
        }
      }

      @Override
      public void onSwipeUpToggle() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
          expandBottomPanelView();
        }
      }

      @Override
      public void onSwipeDownToggle() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
          collapseBottomPanelView();
        }
      }

      @Override
      public void onClickTrunk(ProgressButton progressButton) {
        // Trunk checks canExecuteCommand before the dialog, so no prompt appears when a command
        // cannot run.
        if (!canExecuteCommand()) {
          return;
        }

        // The trunk command is sent only from the dialog's positive action; the null listener
        // leaves the other choice with no action.
        SharedUtils.showConfirmationDialog(getActivity(),
            R.string.open_trunk_title,
            R.string.open_trunk_prompt,
            (dialog, which) -> executeCommand(VehicleCommand.TRUNK, progressButton),
            null);
      }

      @Override
      public void onClickPanic(ProgressButton progressButton) {
        executeCommand(VehicleCommand.PANIC, progressButton);
      }

      @Override
      public void onClickMap(ProgressButton progressButton) {
        startMapActivity();
      }

      @Override
      public void onClickAux1(ProgressButton progressButton) {
        executeCommand(VehicleCommand.AUX1, progressButton);
      }

      @Override
      public void onClickAux2(ProgressButton progressButton) {
        executeCommand(VehicleCommand.AUX2, progressButton);
      }

      private void expandBottomPanelView() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }

      private void collapseBottomPanelView() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }

    });
  }

  private void setupShimmerFrameLayout() {
    ShimmerFrameLayouts.configure(shimmerFrameLayout);
  }

  private void setupButtons() {
    unlockButton.setLightStyle();
    lockButton.setLightStyle();
  }

  @Override
  public void onResume() {
    super.onResume();
    shimmerFrameLayout.startShimmerAnimation();
    // Rebinding on each resume refreshes the panel with the vehicle held by the base class.
    bottomPanelView.bindVehicle(vehicle);
  }

  @Override
  public void onPause() {
    // The shimmer stops before the superclass pause, mirroring the start after super.onResume.
    shimmerFrameLayout.stopShimmerAnimation();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // The host activity must be a DashboardBaseActivity, since the cast is not checked.
    final DashboardBaseActivity activity = (DashboardBaseActivity) getActivity();
    activity.clearForwardTouchEventViews();

    super.onDestroyView();
    // The null check covers a view that was never created, so no binding exists.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  protected void startCommand() {
    // A height of 0 means the view is not laid out yet, so the overlay's slide-up would start at
    // offset 0 instead of from below the screen. For example, with a height of 1920 the overlay
    // moves from translationY 1920 to 0.
    if (getView().getHeight() != 0) {
      performStartCommandWithAnimation();
    } else {
      // if height is not ready yet we'll have to wait for view tree to be laid out
      getView().getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
              // The listener is removed after its first call, and it returns early on a dead
              // observer because removing from one throws.
              if (!getView().getViewTreeObserver().isAlive()) {
                return;
              }

              getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
              // Waits 300 ms after the first layout; the guard drops the start if the fragment was
              // detached or its view destroyed in that time.
              getView().postDelayed(
                  () -> {
                    if (getActivity() == null || getView() == null) {
                      return;
                    }

                    performStartCommandWithAnimation();
                  },
                  300
              );
            }
          });
    }
  }

  @Override
  protected void onPollCommandStarting(VehicleCommand command) {
    stopCommandProgress(true);
  }

  @Override
  protected void onSendCommandFinished(CommandResult result) {
    // The panel shows the vehicle returned by the response only on success; failures leave the
    // panel's previous vehicle.
    super.onSendCommandFinished(result);

    final CommandResponse response = result.getCommandResponse();
    if (response.isSuccessful()) {
      bottomPanelView.bindVehicle(response.getVehicle());
    }
  }

  private void performStartCommandWithAnimation() {
    Timber.d("Smartstart command with animation");

    // This CommandButton drives the overlay instead of a button, and it hides the overlay whether
    // the command succeeded, failed or was cancelled.
    executeCommand(VehicleCommand.START, new CommandButton() {

      @Override
      public void startAnimating() {
        showSmartStartProgressOverlay();
      }

      @Override
      public void stopAnimating(boolean success) {
        hideSmartStartProgressOverlay();
      }

      @Override
      public void cancelAnimation() {
        hideSmartStartProgressOverlay();
      }

    });
  }

  private void showSmartStartProgressOverlay() {
    // Returns early once the fragment is detached, because getView and the overlay may no longer
    // be usable.
    if (getActivity() == null) {
      return;
    }

    smartstartProgressOverlayView.setVisibility(View.VISIBLE);

    final AnimatorSet animatorSet = new AnimatorSet();
    // An overshoot tension of 1 lets the overlay slide slightly past its resting place before
    // settling.
    animatorSet.setInterpolator(new OvershootInterpolator(1f));
    animatorSet.setDuration(300);
    // Animates translationY from the fragment view's height to 0, so the overlay rises from just
    // below the bottom edge.
    animatorSet.play(ObjectAnimator.ofFloat(
        smartstartProgressOverlayView,
        View.TRANSLATION_Y,
        getView().getHeight(), 0));

    // The flag is cleared before start, so any hide during the 300 ms slide-up is deferred.
    downUpAnimationEnded = false;
    animatorSet.start();

    // The listener is added after start, but the animation's end arrives on a later frame, so
    // onAnimationEnd still fires.
    animatorSet.addListener(new Animator.AnimatorListener() {

      @Override
      public void onAnimationStart(Animator animation) {
        // no-op
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
        // no-op
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        downUpAnimationEnded = true;

        // Runs the deferred hide now that downUpAnimationEnded is true, so it takes the animating
        // path. For example, a result 100 ms into the slide-up hides the overlay at the 300 ms
        // mark.
        if (shouldHideSmartStartProgressOverlay) {
          hideSmartStartProgressOverlay();
          shouldHideSmartStartProgressOverlay = false;
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        // no-op
      }

    });
  }

  private void hideSmartStartProgressOverlay() {
    if (getActivity() == null) {
      return;
    }

    if (downUpAnimationEnded) {
      Timber.d("Modern remote start animation not in progress, hiding overlay right away.");

      // Unlike the show, this animates the absolute Y to the fragment view's height, moving the
      // overlay's top edge to the bottom of the view.
      final Animator hideRemoteStartAnimation =
          ObjectAnimator.ofFloat(smartstartProgressOverlayView, View.Y, getView().getHeight());
      hideRemoteStartAnimation.setDuration(300);
      hideRemoteStartAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
      hideRemoteStartAnimation.addListener(new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
          // The overlay may already be unbound when this 300 ms animation finishes, so it is
          // checked for null.
          if (smartstartProgressOverlayView != null) {
            smartstartProgressOverlayView.setVisibility(View.GONE);
          }
        }
      });
      hideRemoteStartAnimation.start();
    } else {
      Timber.d("Modern remote start animation in progress, delaying hiding to later.");
      // Only sets the flag; the slide-up's end callback performs the actual hide.
      shouldHideSmartStartProgressOverlay = true;
    }
  }

  @OnClick(R.id.fragment_dashboard_lock)
  void didClickLock() {
    executeCommand(VehicleCommand.LOCK, lockButton);
  }

  @OnClick(R.id.fragment_dashboard_unlock)
  void didClickUnlock() {
    executeCommand(VehicleCommand.UNLOCK, unlockButton);
  }

  @Override
  void handleCommandInProgress(CommandManager.CommandState cmdState) {
    // States for other devices are ignored, so only the vehicle shown on this screen updates the
    // UI.
    if (!cmdState.deviceId.equals(vehicle.getDeviceId())) {
      return;
    }

    // START has no button; its progress is shown by the overlay.
    if (cmdState.vehicleCommand == VehicleCommand.START) {
      showSmartStartProgressOverlay();
    } else {
      // Lock and unlock map to this fragment's buttons; any other command is looked up in the
      // bottom panel, which may return null.
      final ProgressButton button = getProgressButton(cmdState.vehicleCommand);
      if (button != null) {
        button.startAnimating();
      }
    }
  }

  @Override
  void handleCommandResult(CommandManager.CommandState cmdState) {
    if (!cmdState.deviceId.equals(vehicle.getDeviceId())) {
      return;
    }

    if (cmdState.vehicleCommand == VehicleCommand.START) {
      hideSmartStartProgressOverlay();
    } else {
      final ProgressButton button = getProgressButton(cmdState.vehicleCommand);
      // Any state other than STATE_FINISH_SUCCESS stops the animation as a failure.
      if (button != null) {
        // state 1 marks a successful command
        button.stopAnimating(cmdState.state == CommandManager.CommandState.STATE_FINISH_SUCCESS);
      }
    }
  }

  @Nullable
  private ProgressButton getProgressButton(VehicleCommand command) {
    switch (command) {
      case LOCK:
        return lockButton;
      case UNLOCK:
        return unlockButton;
      default:
        return bottomPanelView.getProgressButton(command);
    }
  }

}
