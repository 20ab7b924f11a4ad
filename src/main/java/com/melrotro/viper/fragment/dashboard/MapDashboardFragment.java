/*
 * Runs a vehicle dashboard screen that pairs a nested vehicle-detail fragment with a bottom sheet
 * of remote command buttons. onCreateView binds the views, configures the bottom panel and creates
 * the nested fragment, and onViewCreated places that fragment and uses setup to pick the command
 * layout for the vehicle's kind. Button clicks go through the inherited executeCommand, and
 * command progress and results come back through handleCommandInProgress and handleCommandResult,
 * which map each command to its button. For power-sport vehicles a stored status is read first and
 * a full fetch runs on resume. While an enable-starter command is pending, a repeating partial
 * fetch also runs, and every fetch writes the shared powerSportStatus field and then refreshes the
 * starter button and the status text.
 */
package com.melrotro.viper.fragment.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.OnCommandLayoutChangedListener;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.fragment.FragmentInjectable;
import com.melrotro.viper.fragment.map.VehicleMapInteractor;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.AbstractUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.FetchPartialPowerSportStatusRegularlyUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.PowerSportStatus;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.rx.executor.ExecutorObserverAdapter;
import com.melrotro.viper.shared.SharedUtils;
import com.melrotro.viper.utils.Functions2;
import com.melrotro.viper.utils.dialogs.YesNoDialog;
import com.melrotro.viper.view.ProgressToggleButton;
import com.melrotro.viper.view.common.ProgressButton;

import javax.inject.Inject;

import timber.log.Timber;

public class MapDashboardFragment extends DashboardBaseFragment implements VehicleMapInteractor,
																		   YesNoDialog.YesNoDialogListener,
																		   SmartParkFragment.SmartParkFragmentListener,
																		   FragmentInjectable {

	/**
	 * Tag used to show the cancel dialog; onYesNoDialogNoClicked uses it to find the dialog in the
	 * activity's fragment manager when cancelDialog is null.
	 */
	private static final String CANCEL_PENDING_ENABLE_STARTER_COMMAND_DIALOG_TAG
	= "cancel_enable_starter_command_dialog";

	/**
	 * Request code for receiving dialog result
	 */
	private static final int REQUEST_CODE_CANCEL_PENDING_ENABLE_STARTER_COMMAND_DIALOG = 10;


	/**
	 * Source of the saved dashboard preference, read by setupSmartStartButton to decide whether
	 * the smart start button shows.
	 */
	@Inject DashboardPreferenceRepository dashboardPreferenceRepository;
	/**
	 * Reads the stored power-sport status once, when the view is created.
	 */
	@Inject GetDatabasePowerSportStatusUseCase getDatabasePowerSportStatusUseCase;
	/**
	 * Full status fetch, run on resume or on demand; unsubscribed in onDestroyView.
	 */
	@Inject FetchCompletePowerSportStatusUseCase fetchCompletePowerSportStatusUseCase;
	/**
	 * Repeating partial status fetch; started while an enable-starter command is pending and
	 * unsubscribed in onPause or when a full result shows nothing pending.
	 */
	@Inject FetchPartialPowerSportStatusRegularlyUseCase fetchPartialPowerSportStatusRegularlyUseCase;

	/**
	 * Host activity, cast in onAttach; told after every bottom-sheet height update.
	 */
	private OnCommandLayoutChangedListener listener;

	/**
	 * Created only when setupDashboardBottomPanel shows the panel and stays null otherwise, which
	 * the layout listener and onSendCommandFinished check for.
	 */
	private BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;

	@BindView(R.id.fragment_dashboard_smartstart) ProgressButton smartstartButton;
	@BindView(R.id.fragment_dashboard_smartstart_space) Space smartStartSpace;
	@BindView(R.id.fragment_dashboard_lock) ProgressButton lockButton;
	@BindView(R.id.fragment_dashboard_unlock) ProgressButton unlockButton;
	@BindView(R.id.fragment_dashboard_trunk) ProgressButton trunkButton;
	@BindView(R.id.fragment_dashboard_panic) ProgressButton panicButton;
	@BindView(R.id.fragment_dashboard_aux1) ProgressButton aux1Button;
	@BindView(R.id.fragment_dashboard_aux2) ProgressButton aux2Button;
	@BindView(R.id.dashboard_classic_fragment_aux_1_space) Space aux1Space;
	@BindView(R.id.dashboard_classic_fragment_aux_2_space) Space aux2Space;

	/**
	 * Nullable so binding does not fail when the inflated layout lacks this view;
	 * updateStarterButtonStatus returns early in that case.
	 */
	@Nullable
	@BindView(R.id.fragment_dashboard_starter) ProgressToggleButton enableDisableStarter;

	@BindView(R.id.dashboard_status_layout) LinearLayout dashboardStatusLayout;

	@BindView(R.id.command_status_linear_layout) LinearLayout commandStatusContainer;
	@BindView(R.id.command_status_text_linear_layout) LinearLayout commandStatusTextContainer;
	@BindView(R.id.vehicle_commands_container) ViewFlipper vehicleCommandsContainer;
	@BindView(R.id.vehicle_map_dashboard_bottom_sheet_empty_space) View bottomSheetEmptySpace;
	@BindView(R.id.dashboard_container) RelativeLayout dashboardContainer;
	@BindView(R.id.fragment_dashboard_bottom_panel_view) RelativeLayout dashboardBottomPanel;
	@BindView(R.id.bottom_sheet_toggle_icon) ImageView bottomSheetToggleIcon;

	/**
	 * Returned by ButterKnife.bind and released in onDestroyView.
	 */
	private Unbinder unbinder;

	/**
	 * Receives the current vehicle when the nested park fragment reports a button click.
	 */
	private VehicleUpdateListener vehicleUpdateListener;
	/**
	 * Location detail when the vehicle has GPS, otherwise a SmartParkFragment; chosen in
	 * initNestedVehicleDetailFragment.
	 */
	private BaseFragment nestedVehicleDetailFragment;
	/**
	 * Set when updateVehicle arrives while the nested fragment is not resumed, so that onResume
	 * applies the update later.
	 */
	private boolean nestedVehicleDetailFragmentNeedRefresh;

	/**
	 * Last cancel dialog shown; onYesNoDialogNoClicked dismisses it, or falls back to a tag lookup
	 * once it is null after recreation.
	 */
	private DialogFragment cancelDialog;


	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_vehicle_map_dashboard, container, false);

		// Binding must come before the setup calls below, which all touch bound views.
		unbinder = ButterKnife.bind(this, v);

		setupDashboardBottomPanel();

		// Recomputes the bottom-sheet height whenever the container's height changes.
		dashboardContainer.addOnLayoutChangeListener(onLayoutChangeListener);

		// Only creates the fragment; it is committed later, in onViewCreated, through
		// setupVehicleDetailContainer.
		initNestedVehicleDetailFragment();

		// Shows a stored status before the network fetch in onResume. It reuses the full-fetch
		// subscriber, so a stored pending command also starts background polling.
		if (vehicle.isPowerSport()) {
			getDatabasePowerSportStatusUseCase
			.prepare(vehicle)
			.execute(fetchPowerSportStatusSubscriber());
		}

		return v;
	}


	private void initNestedVehicleDetailFragment() {

		// GPS vehicles get the location detail fragment; the others get the park fragment, whose
		// listener callback is onSmartParkButtonClick.
		if (vehicle.hasGPS()) {
			nestedVehicleDetailFragment = new VehicleLocalisationDetailFragment();
		} else {
			nestedVehicleDetailFragment = new SmartParkFragment();
		}
		Bundle args = new Bundle();
		args.putString("device_id_extra", vehicle.getDeviceId());
		// Arguments have to be set before the fragment is added, which happens in
		// setupVehicleDetailContainer.
		nestedVehicleDetailFragment.setArguments(args);
	}

	/**
	 * Called when the Fragment is visible to the user.  This is generally
	 * tied to {@link Activity#onResume() Activity.onResume} of the containing Activity's lifecycle.
	 */
	@Override public void onResume() {

		super.onResume();

		// Each resume shows the status text and requests a full fetch, which is skipped while a
		// command runs because forceFetch is false.
		if (vehicle.isPowerSport()) {
			showCommandStatus();
			fetchPowerSportStatus(false);
		}

		// Button visibility depends on the Bluetooth link, so it is re-checked on every resume and
		// not only once in setup.
		if (vehicle.isViperConnect()) {
			setCommandButtonsVisibility();
		}

		if (nestedVehicleDetailFragmentNeedRefresh) {
			// The flag is cleared first, so a deferred update is applied only once.
			nestedVehicleDetailFragmentNeedRefresh = false;
			updateNestedFragment();
		}
	}


	private void setCommandButtonsVisibility() {

		// Stand-alone and linked: show if hidden. Stand-alone and not linked: hide. Any other
		// ViperConnect: show if hidden. The isShown check skips reapplying when the buttons are
		// already on screen.
		if (vehicle.isViperConnectStandAlone()) {
			if (vehicle.isBluetoothVehicleLinked()) { // ViperConnect linked
				if (!vehicleCommandsContainer.isShown()) {
					setCommandButtonsVisibility(View.VISIBLE);
				}
			} else {
				setCommandButtonsVisibility(View.GONE);
			}
		} else if (!vehicleCommandsContainer.isShown()) {
			setCommandButtonsVisibility(View.VISIBLE);
		}
	}


	private void setCommandButtonsVisibility(int visibility) {

		vehicleCommandsContainer.setVisibility(visibility);
		commandStatusContainer.setVisibility(visibility);

		smartstartButton.setVisibility(visibility);
		smartStartSpace.setVisibility(visibility);

		// On VISIBLE, setupAuxButtons re-applies each aux flag, so the buttons of disabled aux
		// outputs stay gone.
		if (visibility == View.VISIBLE) {
			setupAuxButtons();
		}
	}


	@Override public void onPause() {

		super.onPause();
		// Stops the repeating partial fetch while paused; the full fetch is only unsubscribed in
		// onDestroyView.
		stopListeningForPowerSportStatusOnBackground();
	}

	// PowerSport status

	@Override protected void fetchPowerSportStatus(boolean forceFetch) {

		// Unless forced, a fetch requested while a command is executing is skipped and only
		// logged.
		if (!forceFetch && isCommandBeingExecuted()) {

			Timber.d("Command being executed");

		} else {

			fetchCompletePowerSportStatusUseCase
			.prepare(vehicle)
			.execute(fetchPowerSportStatusSubscriber());
		}
	}


	private DefaultObservableSubscriber<PowerSportStatus> fetchPowerSportStatusSubscriber() {

		// Builds a new subscriber for each call; both the database read and the full fetch deliver
		// results here.
		return new DefaultObservableSubscriber<PowerSportStatus>() {

			@Override public void onCompleted() {

				Timber.d("Fetch PowerSport Status completed.");
			}


			@Override public void onError(Throwable e) {

				Timber.e(e, "Error while fetching PowerSport status.");
			}


			@Override public void onNext(PowerSportStatus powerSportStatus) {

				// Stores the result in the inherited field that updatePowerSportStatus and
				// updateStarterButtonStatus read.
				MapDashboardFragment.this.powerSportStatus = powerSportStatus;

				// Polls in the background only while an enable-starter command is pending; each
				// poll result updates the button state.
				if (MapDashboardFragment.this.powerSportStatus.isEnableStarterCommandPending()) {
					startListeningForPowerSportStatusOnBackground();
				} else {
					stopListeningForPowerSportStatusOnBackground();
				}

				updateStarterButtonStatus();
				updatePowerSportStatus();
			}
		};
	}

	// PowerSport status background

	private void stopListeningForPowerSportStatusOnBackground() {

		fetchPartialPowerSportStatusRegularlyUseCase.unsubscribe();
	}


	private void startListeningForPowerSportStatusOnBackground() {

		fetchPartialPowerSportStatusRegularlyUseCase
		.prepare(vehicle)
		.execute(new DefaultObservableSubscriber<PowerSportStatus>() {

			@Override public void onError(Throwable e) {

				Timber.e(e, "Error while fetching PowerSport status.");
			}


			@Override public void onNext(PowerSportStatus powerSportStatus) {

				// Each partial result replaces the whole stored status before the status text and
				// button are refreshed.
				MapDashboardFragment.this.powerSportStatus = powerSportStatus;

				Timber.d(
				"Fetching PowerSport status regularly: power saving [%s] starter [%s] pending [%s].",
				powerSportStatus.isAwake() ? "AWAKE" : "ASLEEP",
				powerSportStatus.isStarterEnabled() ? "ENABLED" : "DISABLED",
				powerSportStatus.isEnableStarterCommandPending() ? "ON" : "OFF");

				updatePowerSportStatus();
				updateStarterButtonStatus();
			}
		});
	}

	// PowerSport

	@Override protected void updatePowerSportStatus() {

		// With no status fetched yet, the status text is hidden instead.
		if (powerSportStatus == null) {
			hideCommandStatus();
			return;
		}

		showCommandStatus();

		// Picks the asleep or awake string, which is inserted into the "vehicle is" format string.
		// For example, an asleep vehicle gets dashboard_starter_vehicle_is formatted with
		// dashboard_starter_asleep.
		int status = powerSportStatus.isAsleep() ? R.string.dashboard_starter_asleep
												 : R.string.dashboard_starter_awake;

		// getString needs the fragment attached to a context, and subscriber results can arrive
		// after it has left.
		if (isAdded()) {
			commandStatusTextView.setText(
			getString(R.string.dashboard_starter_vehicle_is, getString(status)));
		}
	}


	private void updateStarterButtonStatus() {

		if (enableDisableStarter == null) {
			return;
		}

		// A pending command takes priority over the enabled flag and shows the PENDING state.
		if (powerSportStatus.isEnableStarterCommandPending()) {

			enableDisableStarter.setState(ProgressToggleButton.ProgressToggleButtonState.PENDING);

		} else {

			// The button gets the inverse of isStarterEnabled: a disabled starter gives
			// setState(true), an enabled one setState(false).
			enableDisableStarter.setState(!powerSportStatus.isStarterEnabled());
		}
	}


	@Override public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Runs after onCreateView, so the detail container already exists for the child
		// transaction.
		setupVehicleDetailContainer();
		setup();
	}


	@Override
	public void setVehicleUpdateListener(VehicleUpdateListener vehicleUpdateListener) {

		this.vehicleUpdateListener = vehicleUpdateListener;
	}


	@Override public void updateVehicle(Vehicle newVehicle) {

		// The nested fragment is refreshed at once only if it is resumed; otherwise the refresh
		// waits for onResume.
		vehicle = newVehicle;

		if (nestedVehicleDetailFragment != null && nestedVehicleDetailFragment.isResumed()) {
			updateNestedFragment();
		} else {
			nestedVehicleDetailFragmentNeedRefresh = true;
		}
	}


	private void updateNestedFragment() {

		// Only the two known nested types have setVehicleDetails called; any other type is left as
		// is.
		if (nestedVehicleDetailFragment instanceof SmartParkFragment) {
			((SmartParkFragment) nestedVehicleDetailFragment).setVehicleDetails();
		} else if (nestedVehicleDetailFragment instanceof VehicleLocalisationDetailFragment) {
			((VehicleLocalisationDetailFragment) nestedVehicleDetailFragment).setVehicleDetails();
		}
	}


	@Override public void onSmartParkButtonClick() {

		// Nothing happens when no update listener has been set.
		if (vehicleUpdateListener != null) {
			vehicleUpdateListener.update(vehicle);
		}
	}


	@Override public void onAttach(Context context) {

		super.onAttach(context);

		try {
			// A context that is not an Activity, or that does not implement the listener, fails
			// the cast; the exception is rethrown with a message naming both.
			listener = (OnCommandLayoutChangedListener) (Activity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(String.format("Context [%s] must implement [%s]", context,
													   OnCommandLayoutChangedListener.class.getSimpleName()));
		}
	}


	private void setup() {

		setupButtonLightStyle();

		//NOTE: ViperConnect stand-alone lay out is not linked hide command buttons
		if (vehicle.isViperConnectStandAlone() && !vehicle.isBluetoothVehicleLinked()) {
			// Stand-alone vehicles that are not linked hide both the command container and the
			// command status.
			vehicleCommandsContainer.setVisibility(View.GONE);
			commandStatusContainer.setVisibility(View.GONE);
		} else if (vehicle.isPowerSport()) {
			vehicleCommandsContainer.setDisplayedChild(1); // power sport layout
		} else {

			// Standard vehicles show aux buttons by the vehicle's flags and the smart start button
			// by the saved preference.
			setupAuxButtons();
			setupSmartStartButton();
		}
	}


	private void setupButtonLightStyle() {

		// Smart start, lock and unlock are styled only outside power-sport mode; trunk, panic and
		// both aux buttons are always styled.
		if (!vehicle.isPowerSport()) {
			smartstartButton.setLightStyle();
			lockButton.setLightStyle();
			unlockButton.setLightStyle();
		}

		trunkButton.setLightStyle();
		panicButton.setLightStyle();
		aux1Button.setLightStyle();
		aux2Button.setLightStyle();
	}


	private void setupAuxButtons() {

		if (vehicle == null) {
			return;
		}

		// Each aux button is toggled together with its spacer, so no gap is left where a hidden
		// button would be.
		if (vehicle.isAux1Enabled()) {
			aux1Button.setVisibility(View.VISIBLE);
			aux1Space.setVisibility(View.VISIBLE);
		} else {
			aux1Button.setVisibility(View.GONE);
			aux1Space.setVisibility(View.GONE);
		}

		if (vehicle.isAux2Enabled()) {
			aux2Button.setVisibility(View.VISIBLE);
			aux2Space.setVisibility(View.VISIBLE);
		} else {
			aux2Button.setVisibility(View.GONE);
			aux2Space.setVisibility(View.GONE);
		}
	}


	//Visibility
	protected void setupSmartStartButton() {

		boolean visible;
		// Only the MAP preference shows smart start; any other value hides it.
		switch (dashboardPreferenceRepository.getDashboardPreference()) {
			case MAP:
				visible = true;
				break;
			default:
				visible = false;
				break;
		}
		int visibility = visible ? View.VISIBLE : View.GONE;

		smartstartButton.setVisibility(visibility);
		smartStartSpace.setVisibility(visibility);
	}


	private void setupVehicleDetailContainer() {

		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		// replace clears any fragment already in the container, so recreating the view does not
		// stack nested fragments. commit is asynchronous, so the nested view can be missing for a
		// while.
		transaction.replace(R.id.vehicle_detail_container, nestedVehicleDetailFragment);
		transaction.commit();
	}


	private void setupDashboardBottomPanel() {

		// Since && binds tighter than ||, this reads: power-sport, or stand-alone and not linked.
		// Returning here leaves bottomSheetBehavior null.
		if (vehicle.isPowerSport() || vehicle.isViperConnectStandAlone() &&
									  !vehicle.isBluetoothVehicleLinked()) {
			dashboardBottomPanel.setVisibility(View.GONE);
			bottomSheetEmptySpace.setVisibility(View.GONE);
			return;

		} else {
			dashboardBottomPanel.setVisibility(View.VISIBLE);
			bottomSheetEmptySpace.setVisibility(View.VISIBLE);
		}

		// Consumes every touch on the panel, so none reaches views behind it.
		dashboardBottomPanel.setOnTouchListener((v, event) -> true);

		// BottomSheetBehavior.from throws unless the panel's layout params are CoordinatorLayout
		// params that carry a BottomSheetBehavior.
		bottomSheetBehavior = BottomSheetBehavior.from(dashboardBottomPanel);

		bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

			@Override public void onStateChanged(@NonNull View bottomSheet, int newState) {

				// Only the settled expanded and collapsed states swap the icon; dragging or
				// settling leaves it unchanged.
				if (newState == BottomSheetBehavior.STATE_EXPANDED) {
					bottomSheetToggleIcon.setImageResource(R.drawable.ic_toggle_opened);
				} else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					bottomSheetToggleIcon.setImageResource(R.drawable.ic_toggle_closed);
				}
			}


			@Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {

				// Fades at twice the slide rate: offset 0 gives alpha 1, 0.25 gives 0.5, and 0.5
				// or more is clamped to 0.
				float alpha = 1f - slideOffset * 2;
				if (alpha <= 0f) {
					alpha = 0f;
				}
				updateButtonsAlpha(alpha);
			}
		});
	}


	private void updateButtonsAlpha(float alpha) {

		// Power-sport fades the starter button; other vehicles fade smart start, lock and unlock.
		// Trunk, panic and the aux buttons keep their alpha.
		if (vehicle.isPowerSport()) {
			enableDisableStarter.setAlpha(alpha);
		} else {
			smartstartButton.setAlpha(alpha);
			lockButton.setAlpha(alpha);
			unlockButton.setAlpha(alpha);
		}

		commandStatusContainer.setAlpha(alpha);
	}


	private final View.OnLayoutChangeListener onLayoutChangeListener
	= (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

		// Height before the change, taken from the old bounds.
		int oldHeight = oldBottom - oldTop;

		// Resizes only when the height actually changed and either no bottom sheet exists or it is
		// collapsed; an expanded sheet is not resized.
		if (v.getHeight() != oldHeight && bottomSheetBehavior != null &&
			bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ||
			v.getHeight() != oldHeight && bottomSheetBehavior == null) {
			updateBottomSheetHeight();
		}
	};


	private void updateBottomSheetHeight() {

		// Layout callbacks can still arrive while the fragment is leaving.
		if (isDetached() || isRemoving()) {
			return;
		}

		if (dashboardBottomPanel != null) {
			ViewGroup.LayoutParams params = dashboardBottomPanel.getLayoutParams();
			// The nested view can be missing until the asynchronous commit runs; the old height is
			// then kept. Example: container 1200 px and nested view 700 px give a 500 px panel.
			if (nestedVehicleDetailFragment.isAdded() && nestedVehicleDetailFragment.getView() !=
			null) {
				params.height = dashboardContainer.getHeight() -
								nestedVehicleDetailFragment.getView().getHeight();
			}
			dashboardBottomPanel.setLayoutParams(params);
		}

		// The host is notified even when the panel is missing or its height was kept.
		listener.onBottomLayoutChanged();
	}


	@Override public void onDestroyView() {

		super.onDestroyView();

		// Releases the view bindings and the full-fetch subscription; the background fetch was
		// already stopped in onPause.
		Functions2.doWhenSet(unbinder, Unbinder::unbind);
		Functions2.doWhenSet(fetchCompletePowerSportStatusUseCase, AbstractUseCase::unsubscribe);
	}


	@Override protected void hideCommandStatus() {

		// INVISIBLE keeps the views' space reserved, so the layout does not shift when the status
		// text returns.
		commandStatusTextContainer.setVisibility(View.INVISIBLE);
		commandStatusTextView.setVisibility(View.INVISIBLE);
		dashboardStatusLayout.setVisibility(View.INVISIBLE);
	}


	@Override protected void showPollingStatus() {

		// The runtime countdown is hidden while the polling text is shown.
		runtimeCountdownTextView.setVisibility(View.INVISIBLE);

		dashboardStatusLayout.setVisibility(View.VISIBLE);
		pollingStatusTextView.setVisibility(View.VISIBLE);
	}


	@Override protected void showCommandStatus() {

		// Called from subscriber results, which can arrive after the fragment has been detached.
		if (isAdded()) {

			commandStatusTextView.setVisibility(View.VISIBLE);
			commandStatusTextContainer.setVisibility(View.VISIBLE);
		}
	}


	@Override protected void startCommand() {

		// Sends START through the inherited executeCommand, with the smart start button as its
		// progress view.
		executeCommand(VehicleCommand.START, smartstartButton);
	}

	// Polling


	@Override protected void onPollCommandStarting(VehicleCommand command) {

		stopCommand();
	}


	@Override protected void onSendCommandFinished(CommandResult result) {

		super.onSendCommandFinished(result);

		// An expanded sheet is collapsed after a send finishes; a collapsed or absent sheet is
		// left alone.
		if (bottomSheetBehavior != null) {
			if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
				bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}
		}
	}

	// Polling status

	@Override protected void onEngineStatusChangeToNone() {

		// With no engine status, the whole status row is hidden; the three methods below all show
		// it along with the polling text.
		dashboardStatusLayout.setVisibility(View.INVISIBLE);
	}


	@Override protected void onEngineStatusChangeToRuntimeRequestOrWaiting() {

		pollingStatusTextView.setVisibility(View.VISIBLE);
		dashboardStatusLayout.setVisibility(View.VISIBLE);
	}


	@Override protected void onEngineStatusChangeToRuntimeCountdown() {

		pollingStatusTextView.setVisibility(View.VISIBLE);
		dashboardStatusLayout.setVisibility(View.VISIBLE);
	}


	@Override protected void onEngineStatusChangeToRuntimeNotAvailable() {

		pollingStatusTextView.setVisibility(View.VISIBLE);
		dashboardStatusLayout.setVisibility(View.VISIBLE);
	}

	//region Commands Listeners

	@OnClick(R.id.dashboard_bottom_panel_toggle)
	void toggleDashboardBottomPanel() {

		// Only the settled states toggle; a tap while the sheet is moving does nothing.
		if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}


	@OnClick(R.id.fragment_dashboard_smartstart)
	void didClickSmartstart() {

		startCommand();
	}


	@OnClick(R.id.fragment_dashboard_lock)
	void didClickLock() {

		executeCommand(VehicleCommand.LOCK, lockButton);
	}


	@OnClick(R.id.fragment_dashboard_unlock)
	void didClickUnlock() {

		executeCommand(VehicleCommand.UNLOCK, unlockButton);
	}


	@OnClick(R.id.fragment_dashboard_trunk)
	void didClickTrunk() {

		// Confirmation is asked only when canExecuteCommand allows it; the positive button sends
		// TRUNK and the negative button has no action.
		if (canExecuteCommand()) {
			SharedUtils.showConfirmationDialog(getActivity(), R.string.open_trunk_title,
											   R.string.open_trunk_prompt,
											   (dialog, which) -> {

												   executeCommand(VehicleCommand.TRUNK, trunkButton);
											   }, null);
		}
	}


	@OnClick(R.id.fragment_dashboard_panic)
	void didClickPanic() {

		executeCommand(VehicleCommand.PANIC, panicButton);
	}


	@OnClick(R.id.fragment_dashboard_aux1)
	void didClickAux1() {

		executeCommand(VehicleCommand.AUX1, aux1Button);
	}


	@OnClick(R.id.fragment_dashboard_aux2)
	void didClickAux2() {

		executeCommand(VehicleCommand.AUX2, aux2Button);
	}


	@OnClick(R.id.fragment_dashboard_starter)
	void didClickEnableStarter() {

		// With no button, or a command already pending, the cancel popup opens instead of a new
		// command being sent.
		if (enableDisableStarter == null ||
			enableDisableStarter.getButtonState() == ProgressToggleButton.ProgressToggleButtonState.PENDING) {

			showCancelPopup();
			return;
		}

		// The button stays disabled until the command's observer reports onEnd.
		enableDisableStarter.setEnabled(false);
		executeCommand(
		enableDisableStarter.isChecked() ? VehicleCommand.ENABLE_STARTER : VehicleCommand.DISABLE_STARTER,
		enableDisableStarter, false, new ExecutorObserverAdapter() {

			@Override public void onEnd() {

				enableDisableStarter.setEnabled(true);
			}
		});
	}

	//endregion

	private void showCancelPopup() {

		// A new dialog is made on each call. The request code is passed in the arguments while the
		// target request code is 0, and the target fragment routes the Yes and No callbacks back
		// here.
		cancelDialog = new YesNoDialog();
		Bundle args = new Bundle();
		args.putInt("yes_no_dialog_message", R.string.vehicle_map_dashboard_cancel_enable_starter);
		args.putInt("yes_no_dialog_request_code",
					REQUEST_CODE_CANCEL_PENDING_ENABLE_STARTER_COMMAND_DIALOG);
		args.putInt("yes_no_dialog_yes_button", R.string.yes);
		args.putInt("yes_no_dialog_no_button", R.string.no);
		cancelDialog.setArguments(args);
		cancelDialog.setTargetFragment(this, 0);
		cancelDialog.show(getActivity().getSupportFragmentManager(),
						  CANCEL_PENDING_ENABLE_STARTER_COMMAND_DIALOG_TAG);
	}

	//region YesNoDialog interface

	/**
	 * Callback on yes
	 * @param requestCode request code
	 */
	@Override public void onYesNoDialogYesClicked(int requestCode) {

		// Background polling stops before the starter command for the current checked state is
		// sent.
		stopListeningForPowerSportStatusOnBackground();

		enableDisableStarter.setEnabled(false);
		executeCommand(
		enableDisableStarter != null && enableDisableStarter.isChecked() ?
		VehicleCommand.ENABLE_STARTER : VehicleCommand.DISABLE_STARTER,
		enableDisableStarter, // might be null
		false, new ExecutorObserverAdapter() {

			@Override public void onEnd() {

				enableDisableStarter.setEnabled(true);
			}
		});
	}


	/**
	 * Callback on no
	 * @param requestCode request code
	 */
	@Override public void onYesNoDialogNoClicked(int requestCode) {

		// A recreated fragment has a null cancelDialog, so the dialog is then found by its tag.
		DialogFragment dialog = cancelDialog != null ? cancelDialog
							  : (DialogFragment) getActivity().getSupportFragmentManager()
							  .findFragmentByTag(CANCEL_PENDING_ENABLE_STARTER_COMMAND_DIALOG_TAG);
		if (dialog != null) {
			dialog.dismiss();
		}
	}


	/**
	 * Callback after dismiss
	 * @param requestCode request code
	 */
	@Override public void onYesNoDialogDismissed(int requestCode) {

	}

	//endregion

	@Override void handleCommandInProgress(CommandManager.CommandState commandState) {

		// States for other vehicles' devices are ignored.
		if (!commandState.deviceId.equals(vehicle.getDeviceId())) {
			return;
		}

		// Commands without a mapped button, such as the starter commands, get null and show no
		// animation.
		ProgressButton progressButton = getProgressButton(commandState.vehicleCommand);
		if (progressButton != null) {
			progressButton.startAnimating();
		}
	}


	@Override void handleCommandResult(CommandManager.CommandState commandState) {

		if (!commandState.deviceId.equals(vehicle.getDeviceId())) {
			return;
		}

		ProgressButton progressButton = getProgressButton(commandState.vehicleCommand);
		if (progressButton != null) {
			// The button stops with success only for STATE_FINISH_SUCCESS; any other state stops
			// it as a failure.
			progressButton.stopAnimating(commandState.state == CommandManager.CommandState.STATE_FINISH_SUCCESS);
		}
	}


	@Nullable private ProgressButton getProgressButton(VehicleCommand vehicleCommand) {

		// Maps each command to its button; ENABLE_STARTER, DISABLE_STARTER and any other command
		// fall through to null.
		switch (vehicleCommand) {

			case START:
				return smartstartButton;
			case LOCK:
				return lockButton;
			case UNLOCK:
				return unlockButton;
			case AUX1:
				return aux1Button;
			case AUX2:
				return aux2Button;
			case PANIC:
				return panicButton;
			case TRUNK:
				return trunkButton;
			default:
				return null;
		}
	}

}
