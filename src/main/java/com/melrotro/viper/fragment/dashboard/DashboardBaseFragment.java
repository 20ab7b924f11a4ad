/*
 * Base dashboard screen that sends vehicle commands and shows their progress and outcome.
 * executeCommand checks the guards, starts the button animation and subscribes to one of two
 * flows: power-sport vehicles fetch their status first, and other vehicles send through the
 * command manager directly. Both flows end in onSendCommandFinished, which branches to the success
 * or failure handling; a successful START may then poll the engine through pollRemoteStartStatus
 * or pollDS4EngineStartStatus. onResume subscribes to engine status changes and to the command
 * state, and onPause drops both. isPollingStatusNeeded, isCommandButtonAnimating and
 * currentCommandButton are shared by these paths, and subclasses supply the view hooks.
 */
package com.melrotro.viper.fragment.dashboard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import co.renrorio.directardware.status.ExtendedStatus;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.fragment.FragmentInjectable;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchCompletePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreatePowerSportScheduleUseCase;
import com.melrotro.viper.manager.BluetoothStatus;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatus;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.CommandResponse;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.model.PowerSportStatus;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.presentation.dialog.NgmmErrorHandler;
import com.melrotro.viper.rx.executor.ExecutorObserver;
import com.melrotro.viper.utils.Activities;
import com.melrotro.viper.utils.LastCommandText;
import com.melrotro.viper.utils.Permissions;
import com.melrotro.viper.utils.Time;
import com.melrotro.viper.utils.bluetooth.BluetoothUtilsKt;
import com.melrotro.viper.view.ProgressButtonListener;
import com.melrotro.viper.view.common.CommandButton;
import com.melrotro.viper.view.common.ProgressButton;

import icepick.Icepick;
import icepick.State;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.Instant;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Subclasses provide startCommand, the command-state hooks, the engine-status hooks and the
 * show/hide hooks for the status lines.
 */
public abstract class DashboardBaseFragment extends BaseFragment implements ProgressButtonListener, FragmentInjectable { // NOSONAR

    /**
     * Holds the send that is in flight. isCommandBeingExecuted reads it; stopCommand,
     * handleVehicleCommandError and onDestroyView unsubscribe it without setting it to null.
     */
    private Subscription currentCommandSubscription;

    @Inject
    CommandManager commandManager;
    @Inject
    ColtErrorDialog coltErrorDialog;
    @Inject
    LastCommandManager lastCommandManager;
    @Inject
    FeedbackManager feedbackManager;
    @Inject
    EngineStatusManager engineStatusManager;
    @Inject
    FetchCompletePowerSportStatusUseCase fetchCompletePowerSportStatusUseCase;
    @Inject
    CreatePowerSportScheduleUseCase createPowerSportScheduleUseCase;
    @Inject
    DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase;
    @Inject
    SettingsManager settingsManager;

    /**
     * Saved through Icepick. onCreate sets it to false before restoring, so a restored true keeps
     * a recreated fragment from reading start_from_push again and sending a second command.
     */
    @State
    Boolean consumedIntent;

    protected Vehicle vehicle;
    protected PowerSportStatus powerSportStatus;
    /**
     * Computed once in onCreate, and false when no vehicle matches the id; it is passed on to the
     * map screen.
     */
    private boolean isBluetoothOnly;
    protected CommandButton currentCommandButton;

    protected AlertDialog alertDialog;

    private Subscription engineRuntimeTicksSubscription;
    private boolean startFromPush;
    private Subscription currentCommandStateSubscription;
    /**
     * Set and cleared by the ProgressButton listener callbacks; while it is true, executeCommand
     * refuses new commands.
     */
    private boolean isCommandButtonAnimating;

    @Nullable
    @BindView(R.id.dashboard_runtime_countdown) TextView runtimeCountdownTextView;
    @Nullable
    @BindView(R.id.dashboard_polling_status_text_view) TextView pollingStatusTextView;
    @Nullable
    @BindView(R.id.dashboard_command_status_text_view) TextView commandStatusTextView;
    private Subscription pollEngineStatusSubscription;
    private Subscription ngmmEngineRunTimeSubscription;
    /**
     * True while the engine status is WAITING or RUNTIME_REQUEST, which blocks executeCommand. The
     * other engine statuses, handleVehicleCommandError, onHandlePollStatusError and the send
     * result handlers set it back to false.
     */
    private boolean isPollingStatusNeeded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps fields such as the vehicle and the open subscriptions when the
        // activity is recreated for a configuration change.
        setRetainInstance(true);
        consumedIntent = false;
        startFromPush = false;
        isCommandButtonAnimating = false;
        // The defaults above are set first, so any saved consumedIntent overrides them.
        if (null != savedInstanceState) { Icepick.restoreInstanceState(this, savedInstanceState); }

        // The lookup can yield null. In that case executeCommand and startMapActivity do nothing.
        vehicle = VehicleStore.getDeviceById(getArguments().getString("device_id_extra"));
        isBluetoothOnly = vehicle != null && vehicle.isBluetoothVehicleOnly();

        // The push flag is read only while the intent is unconsumed. consumedIntent then flips to
        // true, so a saved and restored fragment does not start the command again.
        if (getArguments() != null && consumedIntent != null && !consumedIntent) {
            startFromPush = getArguments().getBoolean("start_from_push");
            consumedIntent = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        feedbackManager.showDialogIfRequired(getActivity());
        if (startFromPush) {
            // The flag is cleared before startCommand, so a later onStart does not repeat the
            // push-triggered command.
            startFromPush = false;
            startCommand();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no response at hand, the text comes only from the stored last command.
        updateDashboardCommandStatusText();

        // Kept in a field so onPause can unsubscribe. Results are delivered on the main thread
        // because onEngineStatusChange writes to views.
        engineRuntimeTicksSubscription = engineStatusManager
                .statusChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEngineStatusChange, this::onError);

        scanInRangeVehicles();

        setupCommandsObserver();
    }

    private void setupCommandsObserver() {
        // Stored so onPause can drop it; errors in the command-state stream are only logged.
        currentCommandStateSubscription = commandManager.getCommandState().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleCommandState, Timber::e);
    }

    /**
     * Every state other than STATE_EXECUTING is treated as a finished command.
     */
    private void handleCommandState(CommandManager.CommandState commandState) {
        // State 0 means the command is still in progress
        if (commandState.state == CommandManager.CommandState.STATE_EXECUTING) {
            handleCommandInProgress(commandState);
        } else {
            handleCommandResult(commandState);
        }
    }

    abstract void handleCommandInProgress(CommandManager.CommandState commandState);
    abstract void handleCommandResult(CommandManager.CommandState commandState);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes consumedIntent into outState, where onCreate reads it back on recreation.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both subscriptions are set to null so the next onResume can subscribe again without
        // leaving the old ones active.
        if (engineRuntimeTicksSubscription != null) {
            engineRuntimeTicksSubscription.unsubscribe();
            engineRuntimeTicksSubscription = null;
        }

        if (currentCommandStateSubscription != null) {
            // The button animation is cancelled only when a command-state subscription existed.
            // Clearing the reference also makes any later stopCommandProgressAnimation skip this
            // button.
            if (currentCommandButton != null) {
                currentCommandButton.cancelAnimation();
                currentCommandButton = null;
            }
            currentCommandStateSubscription.unsubscribe();
            currentCommandStateSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes any error dialog so it does not outlive the fragment's view.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        // Drops the in-flight send and the D2D start poll; their callbacks would otherwise still
        // reach the fragment.
        if (currentCommandSubscription != null) {
            currentCommandSubscription.unsubscribe();
        }

        if (pollEngineStatusSubscription != null) {
            pollEngineStatusSubscription.unsubscribe();
        }
    }

    private void scanInRangeVehicles() {
        // Caching runs only when phone Bluetooth is on and coarse location is granted; otherwise
        // it is skipped without notice.
        if (BluetoothUtilsKt.isPhoneBluetoothOn() && Permissions.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            commandManager.cacheInRangeVehicles();
        }
    }

    private void updateDashboardCommandStatusText() {
        // The cast picks the CommandResponse overload, because a bare null would match both this
        // overload and the LastCommand one.
        updateDashboardCommandStatusText((CommandResponse) null);
    }

    /**
     * With no last command, both lines are hidden. A failed REQUEST_RUNTIME response shows the
     * runtime-not-available text as the polling status. Otherwise, non-power-sport vehicles show
     * the formatted last command, and power-sport vehicles leave both views as they are. Nothing
     * happens until both optional views are bound.
     */
    private void updateDashboardCommandStatusText(@Nullable CommandResponse commandResponse) {
        if (pollingStatusTextView == null || commandStatusTextView == null) {
            return;
        }

        if (lastCommandManager.getLastCommand().getCommand() == null) {
            hideCommandStatus();
            return;
        }

        if (commandResponse != null && commandResponse.getCommand() == VehicleCommand.REQUEST_RUNTIME && !commandResponse.isSuccessful()) {
            pollingStatusTextView.setText(R.string.command_status_engine_runtime_not_available);
            showPollingStatus();
        } else if (!vehicle.isPowerSport()) {
            String commandStatusText = LastCommandText.forDashboard(getActivity(), vehicle, lastCommandManager.getLastCommand());
            commandStatusTextView.setText(commandStatusText);

            showCommandStatus();
        }
    }

    private void onError(Throwable error) {
        Timber.e(error, "Error while fetching engine status change.");
    }

    /**
     * Empty by default. onSendCommandFinished calls it with true after a power-sport schedule is
     * created or deleted.
     */
    protected void fetchPowerSportStatus(boolean showLoader) {
    }

    protected void executeCommand(final VehicleCommand commandType, CommandButton commandButton) {
        executeCommand(commandType, commandButton, true);
    }

    protected void executeCommand(final VehicleCommand commandType, CommandButton commandButton, boolean shouldHideCommandStatus) {
        executeCommand(commandType, commandButton, shouldHideCommandStatus, null);
    }

    /**
     * The command is refused when there is no vehicle, the manager is already sending, the button
     * is still animating or the engine is being polled. On the power-sport path, the
     * executorObserver hears onStart at subscription and onEnd at unsubscription. Only the other
     * path has a completion handler.
     */
    protected void executeCommand(final VehicleCommand commandType, CommandButton commandButton, boolean shouldHideCommandStatus, final ExecutorObserver executorObserver) {

        if (vehicle == null || !canExecuteCommand() || isCommandButtonAnimating || isPollingStatusNeeded) {
            Timber.d("VehicleCommand cannot be executed.");
            return;
        }

        // Only a ProgressButton reports its animation start and release back here, and those
        // reports drive isCommandButtonAnimating.
        if (commandButton instanceof ProgressButton) {
            ((ProgressButton) commandButton).setListener(this);
        }

        currentCommandButton = commandButton;
        currentCommandButton.startAnimating();

        // The shorter overloads pass true here.
        if (shouldHideCommandStatus) {
            hideCommandStatus();
        }

        if (vehicle.isPowerSport()) {
            // The fetch, flatMap and send run on the io scheduler, and results and errors reach
            // the handlers on the main thread.
            currentCommandSubscription = fetchCompletePowerSportStatusUseCase.prepare(vehicle).observable()
                    .doOnSubscribe(() -> {
                        if (executorObserver != null) {
                            executorObserver.onStart();
                        }
                    })
                    .flatMap(powerSportStatus -> manageStarterCommand(powerSportStatus, commandType))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(() -> {
                        if (executorObserver != null) {
                            executorObserver.onEnd();
                        }
                    })
                    .subscribe(this::onSendCommandFinished, this::handleVehicleCommandError);
        } else {
            // Each CommandResponse is wrapped in a CommandResult so both paths share
            // onSendCommandFinished.
            currentCommandSubscription = commandManager.sendVehicleCommand(getActivity(), commandType, vehicle)
                    .flatMap(commandResponse -> Observable.just(new CommandResult(commandResponse)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSendCommandFinished, this::handleVehicleCommandError, this::handleOnComplete);

        }
    }

    /**
     * Subclasses may override this to add their own conditions; the base version checks only the
     * manager's busy flag.
     */
    protected boolean canExecuteCommand() {
        return !commandManager.isSendingVehicleCommand();
    }

    /**
     * Stores the fetched status and calls updatePowerSportStatus. This runs inside flatMap before
     * observeOn, so it runs on the io thread. An awake device gets the command sent directly. A
     * sleeping device gets ENABLE_STARTER handled through schedules: existing enable-starter
     * schedules are deleted, and a new one is created only when none was pending. Example: asleep,
     * ENABLE_STARTER, nothing pending gives COMMAND_SCHEDULE_CREATED; asleep with one pending
     * gives COMMAND_SCHEDULE_DELETED.
     */
    private Observable<CommandResult> manageStarterCommand(PowerSportStatus powerSportStatus, VehicleCommand commandType) {
        this.powerSportStatus = powerSportStatus;
        updatePowerSportStatus();

        if (powerSportStatus.isAwake()) {
            return commandManager.sendVehicleCommand(getActivity(), commandType, vehicle).flatMap(commandResponse -> Observable.just(new CommandResult(commandResponse)));
        }

        if (commandType == VehicleCommand.ENABLE_STARTER || this.powerSportStatus.isEnableStarterCommandPending()) {
            return deleteSchedulesForAssetsUseCase.prepare(vehicle.getAssetId(), ScheduledType.POWER_SPORT_ENABLE_STARTER).observable().flatMap(deleteScheduleResult -> {
                if (this.powerSportStatus.isEnableStarterCommandPending()) {
                    return Observable.just(new CommandResult(CommandResult.Type.COMMAND_SCHEDULE_DELETED));
                } else {
                    return createPowerSportScheduleUseCase.prepare(vehicle.getAssetId()).observable().flatMap(result -> Observable.just(new CommandResult(CommandResult.Type.COMMAND_SCHEDULE_CREATED)));
                }
            });
        }

        // Reached by a sleeping device with any other command and nothing pending. Thrown inside
        // flatMap, the exception reaches handleVehicleCommandError as a stream error.
        throw new PowerSportDeviceIsSleepingException();
    }

    /**
     * A sent command is split on isSuccessful. Schedule results only refresh the power-sport
     * status with a loader, and the button animation is not stopped here. Any other result type is
     * ignored.
     */
    protected void onSendCommandFinished(CommandResult commandResult) {

        if (commandResult.getType() == CommandResult.Type.COMMAND_SENT) {
            CommandResponse commandResponse = commandResult.getCommandResponse();
            if (commandResponse.isSuccessful()) {
                onSendCommandSucceed(commandResponse);
            } else {
                onSendCommandFailure(commandResponse);
            }
        }

        if (commandResult.getType() == CommandResult.Type.COMMAND_SCHEDULE_CREATED || commandResult.getType() == CommandResult.Type.COMMAND_SCHEDULE_DELETED) {
            fetchPowerSportStatus(true);
        }
    }

    /**
     * Unsubscribes the send stream. If the activity is no longer running, it returns before the
     * dialog and before stopping the animation.
     */
    private void handleVehicleCommandError(Throwable error) {
        isPollingStatusNeeded = false;
        currentCommandSubscription.unsubscribe();

        Timber.e(error, "Error while trying to send vehicle command.");

        // Checked before getActivity() is used to build a dialog.
        if (!Activities.INSTANCE.isRunning(getActivity())) { return; }

        alertDialog = coltErrorDialog.create(getActivity(), error, vehicle, null);
        alertDialog.show();

        stopCommandProgressAnimation(false);
    }

    private void handleOnComplete() {
        stopCommandProgressAnimation(false);
    }

    protected abstract void startCommand();

    private void handleBluetoothError(BluetoothStatus status, VehicleCommand commandType) {
        if (!Activities.INSTANCE.isRunning(getActivity())) { return; }

        String bluetoothErrorMessage;

        final String vehicleName = vehicle.getName();

        // COMMAND_ERROR and TIMEOUT share one message, and INVALID_RESPONSE and any unlisted
        // status share the unknown-error message. The disabled-Bluetooth messages include the
        // command's enum name.
        switch (status) {
            case COMMAND_ERROR:
                bluetoothErrorMessage = getString(R.string.alert_error_message_bluetooth_command_failed, vehicleName);
                break;
            case SMARTSTART_ERROR:
                bluetoothErrorMessage = getString(R.string.alert_error_message_bluetooth_remote_start_failed);
                break;
            case CONNECTION_ERROR:
                bluetoothErrorMessage = getString(R.string.alert_error_message_bluetooth_out_of_range, vehicleName);
                break;
            case PHONE_BLUETOOTH_DISABLED:
                bluetoothErrorMessage = getString(R.string.alert_error_phone_bluetooth_disabled_error_message, commandType.name());
                break;
            case APP_BLUETOOTH_DISABLED:
                bluetoothErrorMessage = getString(R.string.alert_error_app_bluetooth_disabled_error_message, commandType.name());
                break;
            case VEHICLE_BLUETOOTH_DISABLED:
                bluetoothErrorMessage = getString(R.string.alert_error_vehicle_bluetooth_disabled_error_message, commandType.name(), vehicleName);
                break;
            case INVALID_RESPONSE:
                bluetoothErrorMessage = getString(R.string.alert_error_message_bluetooth_smart_key_unknown_error);
                break;
            case TIMEOUT:
                bluetoothErrorMessage = getString(R.string.alert_error_message_bluetooth_command_failed, vehicleName);
                break;
            default:
                bluetoothErrorMessage = getString(R.string.alert_error_message_bluetooth_smart_key_unknown_error);
        }

        // Help opens the help screen and then closes the dialog, while the positive button only
        // closes it.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(bluetoothErrorMessage)
                .setPositiveButton(android.R.string.yes, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .setNeutralButton(R.string.help, (dialogInterface, which) -> {
                    startActivity(Henson.with(getActivity())
                            .gotoHelpActivity()
                            .build());
                    dialogInterface.dismiss();
                })
                .show();
    }

    /**
     * When no engine polling is needed, it clears the polling flag, counts the command for
     * feedback and stops the progress as a success. Otherwise the button keeps animating until a
     * poll finishes.
     */
    private void onSendCommandSucceed(CommandResponse commandResponse) {
        Timber.d("VehicleCommand [%s] sent via [%s] finished successfully.", commandResponse.getCommand(), commandResponse.getOrigin());

        updateDashboardCommandStatusText(commandResponse);

        if (!shouldStartEngineStatusPolling(commandResponse)) {
            isPollingStatusNeeded = false;
            feedbackManager.trackCommand(getActivity());
            stopCommandProgress(commandResponse.isSuccessful());
            return;
        }

        // An NGMM device answering over NGMM is polled for engine run time one second later,
        // through a Handler on the calling thread. This is the main thread here because of
        // observeOn. Other cases poll by sequence number.
        if (commandResponse.getVehicle().isNgmmDevice() && commandResponse.getOrigin() == CommandOrigin.NGMM) {
            //  If we receive "stop OK" feedback with DS4, we stay on the same state, we only have to wait
            if (commandResponse.getNgmmCommandStatus() == NgmmCommandStatus.STOP_OK) { return; }

            new Handler().postDelayed(() -> pollDS4EngineStartStatus(commandResponse), 1000);
        } else {
            pollRemoteStartStatus(commandResponse.getSequenceNumber());
        }
    }

    /**
     * Bluetooth and cellular failures stop the progress, show a dialog and refresh the status
     * text. NGMM failures do the same only for Bluetooth-only or stand-alone vehicles. For other
     * vehicles, COMMAND_FAILED_CELLULAR_WILL_BE_SENT only shows a toast and leaves the progress
     * running, and other NGMM statuses change no UI here.
     */
    private void onSendCommandFailure(CommandResponse commandResponse) {
        isPollingStatusNeeded = false;
        Timber.d("VehicleCommand [%s] sent via [%s] finished with an error.", commandResponse.getCommand(), commandResponse.getOrigin());

        if (commandResponse.getOrigin() == CommandOrigin.BLUETOOTH) {
            stopCommandProgress(false);
            Timber.e("Bluetooth command failed.");
            handleBluetoothError(commandResponse.getBluetoothStatus(), commandResponse.getCommand());
            updateDashboardCommandStatusText(commandResponse);
        } else if (commandResponse.getOrigin() == CommandOrigin.CELLULAR) {
            stopCommandProgress(false);
            Timber.d("Showing colt error dialog for status [%d].", commandResponse.getColtStatus().getId());
            alertDialog = coltErrorDialog.create(getActivity(), commandResponse.getColtStatus(), vehicle, commandResponse.getCommand());
            alertDialog.show();
            updateDashboardCommandStatusText(commandResponse);
        }

        if (commandResponse.getOrigin() == CommandOrigin.NGMM) {

            if ((vehicle.isBluetoothVehicleOnly() || vehicle.isViperConnectStandAlone())) {

                stopCommandProgress(false);
                Timber.d("Showing error dialog for status [%s].", commandResponse.getNgmmCommandStatus().name());
                NgmmErrorHandler.show(getActivity(), commandResponse.getNgmmCommandStatus(), vehicle, commandResponse.getCommand(), RequestCode.TURN_BLUETOOTH_ON.ordinal());
                updateDashboardCommandStatusText(commandResponse);

            } else if (commandResponse.getNgmmCommandStatus() == NgmmCommandStatus.COMMAND_FAILED_CELLULAR_WILL_BE_SENT) {
                final String errorMessage = NgmmErrorHandler.getErrorMessageFromStatus(getActivity(), commandResponse.getNgmmCommandStatus(),
                        commandResponse.getCommand(), commandResponse.getVehicle());
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shared end point of both poll kinds: it drops the D2D poll subscription, stops the button
     * with the result of isRemoteStartPollingSuccess, records feedback and redraws the status
     * text.
     */
    private void onPollCommandFinished(CommandResponse commandResponse) {
        if (pollEngineStatusSubscription != null) {
            pollEngineStatusSubscription.unsubscribe();
        }

        boolean isCommandSuccessful = isRemoteStartPollingSuccess(commandResponse);

        Timber.d("Poll command finish with success? [%b].", isCommandSuccessful);

        stopCommandProgressAnimation(isCommandSuccessful);

        feedbackManager.trackCommand(getActivity());

        updateDashboardCommandStatusText();
    }

    /**
     * Called with START before the D2D poll, and with the response's own command before the NGMM
     * run-time poll.
     */
    protected abstract void onPollCommandStarting(VehicleCommand commandType);

    /**
     * Stores the entry for the current vehicle and then redraws from the manager's last command.
     */
    private void updateDashboardCommandStatusText(LastCommand lastCommand) {
        lastCommandManager.updateWithVehicle(lastCommand, vehicle);
        updateDashboardCommandStatusText();
    }

    /**
     * Polls for the status of a remote start sent to a D2D vehicle.
     */
    private void pollRemoteStartStatus(@Nullable final String sequenceNumber) {

        // Without a sequence number there is nothing to poll, so a START over CELLULAR entry
        // stamped with the current time is stored, and the progress stops as a failure.
        if (sequenceNumber == null) {
            Timber.e("Remote start command response does not contain a sequence number, cannot poll for status.");
            stopCommandProgress(false);
            updateDashboardCommandStatusText(new LastCommand(VehicleCommand.START, CommandOrigin.CELLULAR, null, true, false, Instant.now()));
            return;
        }

        onPollCommandStarting(VehicleCommand.START);

        Timber.d("Previous command was a remote start on D2D, polling for status.");

        // No schedulers are set here, so both callbacks run on whichever thread pollVehicleCommand
        // emits on.
        pollEngineStatusSubscription = commandManager.pollVehicleCommand(VehicleCommand.START, vehicle, sequenceNumber).subscribe(this::onPollCommandFinished, this::onHandlePollStatusError);
    }

    @SuppressWarnings("NeedBraces")
    private void pollDS4EngineStartStatus(CommandResponse commandResponse) {
        onPollCommandStarting(commandResponse.getCommand());

        ngmmEngineRunTimeSubscription = engineStatusManager.pollNgmmEngineRunTime(commandResponse.getVehicle())
                .subscribe(commandStatus -> {
                    Timber.i("Successfully requested engine run time. Status is [%s].", commandStatus);

                    if (!ngmmEngineRunTimeSubscription.isUnsubscribed()) {
                        ngmmEngineRunTimeSubscription.unsubscribe();
                    }
                    final boolean isEngineRunTimeSuccess = commandStatus == NgmmCommandStatus.OK;
                    updateLastCommandForPollingEngineRunTime(commandResponse, isEngineRunTimeSuccess);

                    onPollCommandFinished(commandResponse);
                }, ex -> {
                    Timber.e(ex, "Error when polling for engine start status");

                    engineStatusManager.discardStatus();

                    if (!ngmmEngineRunTimeSubscription.isUnsubscribed()) {
                        ngmmEngineRunTimeSubscription.unsubscribe();
                    }
                    updateLastCommandForPollingEngineRunTime(commandResponse, false);
                    final CommandResponse failedResponse = CommandResponse.fromNgmm(VehicleCommand.REQUEST_RUNTIME, commandResponse.getVehicle(),
                            NgmmCommandStatus.COMMAND_FAILED);
                    onPollCommandFinished(failedResponse);
                });
    }

    /**
     * Ends the D2D poll as a failure: it clears the polling flag, stops the button and offers a
     * generic error dialog with a link to help.
     */
    private void onHandlePollStatusError(Throwable error) {
        isPollingStatusNeeded = false;
        pollEngineStatusSubscription.unsubscribe();
        stopCommandProgressAnimation(false);
        Timber.e(error, "An error occurred while trying to poll for engine status.");
        alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.generic_error_message)
                .setPositiveButton(android.R.string.yes, (dialogInterface, which) -> dialogInterface.dismiss())
                .setNeutralButton(R.string.help, (dialogInterface, which) -> {
                    startActivity(Henson.with(getActivity())
                            .gotoHelpActivity()
                            .build());
                    dialogInterface.dismiss();
                })
                .show();
    }

    /**
     * Clearing the reference turns repeated calls into no-ops. This is also why handleOnComplete
     * has no effect after a success has already stopped the button.
     */
    void stopCommandProgressAnimation(boolean isCommandSuccessful) {
        Timber.d("Stopping command progress with success flag set to [%b].", isCommandSuccessful);
        if (currentCommandButton != null) {
            currentCommandButton.stopAnimating(isCommandSuccessful);
            currentCommandButton = null;
        }
    }

    /**
     * The entry is tagged REQUEST_RUNTIME over NGMM and carries the response's extended status, so
     * the dashboard text reflects the run-time poll.
     */
    private void updateLastCommandForPollingEngineRunTime(@NonNull CommandResponse commandResponse, boolean isSuccessPoll) {
        final LastCommand lastCommand = new LastCommand(VehicleCommand.REQUEST_RUNTIME, CommandOrigin.NGMM, commandResponse.getVehicleExtendedStatus(),
                true, isSuccessPoll, Instant.now());
        lastCommandManager.updateWithVehicle(lastCommand, commandResponse.getVehicle());
    }

    /**
     * An unsuccessful response always fails. NGMM counts as success on OK or START_OK; otherwise
     * the extended status must show the engine as started or stopped. Example: a successful
     * cellular D2D response whose status shows the engine stopped returns true, and a missing
     * status returns false.
     */
    private boolean isRemoteStartPollingSuccess(CommandResponse commandResponse) {
        if (!commandResponse.isSuccessful()) { return false; }

        if (commandResponse.getOrigin() == CommandOrigin.NGMM && (
                commandResponse.getNgmmCommandStatus() == NgmmCommandStatus.OK || commandResponse.getNgmmCommandStatus() == NgmmCommandStatus.START_OK)) {
            return true;
        }

        ExtendedStatus extendedStatus = commandResponse.getVehicleExtendedStatus();
        return extendedStatus != null && (extendedStatus.hasEngineStarted() || extendedStatus.hasEngineStopped());
    }

    /**
     * Polling covers START only: D2D over cellular or NGMM, and DS4 over NGMM. Example: a DS4
     * START over CELLULAR returns false, so the button stops at once.
     */
    private boolean shouldStartEngineStatusPolling(CommandResponse commandResponse) {
        if (commandResponse.getCommand() != VehicleCommand.START) { return false; }

        boolean aOverNgmm = commandResponse.getOrigin() == CommandOrigin.NGMM;
        boolean aOverCellular = commandResponse.getOrigin() == CommandOrigin.CELLULAR;
        boolean deviceIsD2d = commandResponse.getVehicle().getInterfaceType2() == InterfaceType.D2D;
        boolean deviceIsDS4 = commandResponse.getVehicle().getInterfaceType2() == InterfaceType.DS4;

        return (deviceIsD2d && (aOverCellular || aOverNgmm)) || (deviceIsDS4 && aOverNgmm);
    }

    /**
     * The send subscription is cancelled before the button animation stops.
     */
    void stopCommandProgress(boolean isCommandSuccessful) {
        stopCommand();
        stopCommandProgressAnimation(isCommandSuccessful);
    }

    /**
     * True only while a send subscription exists and has not been unsubscribed.
     */
    boolean isCommandBeingExecuted() {
        return currentCommandSubscription != null && !currentCommandSubscription.isUnsubscribed();
    }

    void stopCommand() {
        if (currentCommandSubscription != null) {
            currentCommandSubscription.unsubscribe();
        }
    }

    /**
     * Does nothing when no vehicle was found; the Bluetooth-only flag from onCreate goes with the
     * intent.
     */
    void startMapActivity() {
        if (vehicle != null) {

            Intent mapIntent = Henson.with(getActivity())
                    .gotoMapsActivity()
                    .build();

            mapIntent.putExtra("bluetooth_only_extra", isBluetoothOnly);
            mapIntent.putExtra("is_non_gps", vehicle.hasGPS());
            mapIntent.putExtra("is_non_gps", false);

            startActivity(mapIntent);
        }
    }

    /**
     * Each case sets isPollingStatusNeeded before calling its subclass hook, and only the two
     * waiting states block new commands. In the countdown, hours are dropped from the minutes: 754
     * s left gives 754 % 3600 = 754 → 12 minutes and 754 % 60 = 34, shown as 12 and 34; 3754 s
     * gives 2 and 34.
     */
    private void onEngineStatusChange(EngineStatus engineStatus) {
        switch (engineStatus) {

            case NONE: {
                isPollingStatusNeeded = false;
                onEngineStatusChangeToNone();
                break;
            }

            case WAITING:
            case RUNTIME_REQUEST: { // Waiting or request in progress ...
                isPollingStatusNeeded = true;
                runtimeCountdownTextView.setVisibility(View.GONE);
                pollingStatusTextView.setText(R.string.command_status_engine_polling);
                onEngineStatusChangeToRuntimeRequestOrWaiting();
                break;
            }

            case RUNTIME_COUNTDOWN: {
                isPollingStatusNeeded = false;
                final long timeLimit = engineStatusManager.getRuntimeLimitTimestampMs();

                final long runtimeLeftSeconds = Time.toSeconds(timeLimit - (new Date()).getTime(), TimeUnit.MILLISECONDS);
                final long runtimeLeftMinutes = Time.toMinutes(runtimeLeftSeconds % 3600, TimeUnit.SECONDS);
                final long runtimeLeftSecondsRemaining = runtimeLeftSeconds % 60;

                pollingStatusTextView.setText(getString(R.string.command_status_engine_runtime_countdown_text));
                runtimeCountdownTextView.setText(getString(R.string.command_status_engine_runtime_countdown_value, formatTwoDigits(runtimeLeftMinutes),
                        formatTwoDigits(runtimeLeftSecondsRemaining)));
                runtimeCountdownTextView.setVisibility(View.VISIBLE);
                onEngineStatusChangeToRuntimeCountdown();
                break;
            }

            case RUNTIME_NOT_AVAILABLE: {
                isPollingStatusNeeded = false;
                pollingStatusTextView.setText(R.string.command_status_engine_runtime_not_available);
                runtimeCountdownTextView.setVisibility(View.GONE);
                onEngineStatusChangeToRuntimeNotAvailable();
                break;
            }
        }
    }

    private String formatTwoDigits(long value) {
        // Locale.US keeps ASCII digits on every device locale, and %02d pads 5 to "05".
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    public void onAnimationStarted() {
        // Set when the ProgressButton starts animating; executeCommand returns early while it is
        // true.
        isCommandButtonAnimating = true;
    }

    @Override
    public void onAnimationReleased() {
        isCommandButtonAnimating = false;
    }

    /**
     * Called from manageStarterCommand on the io thread after powerSportStatus is stored.
     */
    protected void updatePowerSportStatus() {
        // Not needed for all dashboards
    }

    /**
     * Each engine-status hook runs after the base class has set the polling flag and the status
     * texts for that state.
     */
    protected abstract void onEngineStatusChangeToNone();

    protected abstract void onEngineStatusChangeToRuntimeRequestOrWaiting();

    protected abstract void onEngineStatusChangeToRuntimeCountdown();

    protected abstract void onEngineStatusChangeToRuntimeNotAvailable();

    /**
     * showCommandStatus follows setting the last-command text, hideCommandStatus runs before a
     * send and when there is no last command, and showPollingStatus follows the
     * runtime-not-available text.
     */
    protected abstract void showCommandStatus();

    protected abstract void hideCommandStatus();

    protected abstract void showPollingStatus();
}
