/*
 * Sends remote commands to a vehicle and reports their outcome as RxJava streams of
 * CommandResponse. NGMM vehicles go through an NGMM Bluetooth path that can fall back to the
 * cellular API, and other vehicles go through a classic Bluetooth path with its own cellular
 * fallback. A throttled NGMM scan fills a set of in-range Bluetooth addresses, and that set
 * decides whether the NGMM path skips BLE. Each outcome updates the last-command store and the
 * engine status manager. A volatile flag allows one command stream at a time, and each stream's
 * executing and final states are published on a subject.
 */
package com.melrotro.viper.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.renrorio.directardware.status.ExtendedStatus;

import com.google.common.collect.Sets;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.exception.BluetoothConnectionTimeoutException;
import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.CommandResponse;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.presentation.dialog.NgmmErrorHandler;
import com.melrotro.viper.utils.Preconditions;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.threeten.bp.Instant;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class CommandManager {

    /**
     * Minimum gap between two range scans; cacheInRangeVehicles ignores calls made sooner than
     * this.
     */
    private static final int SCAN_TIME_INTERVAL_IN_SECONDS = 5;
    /**
     * Used both as the Bluetooth send timeout and as the duration handed to the NGMM range scan.
     */
    private static final long BLUETOOTH_COMMAND_TIMEOUT_IN_SECONDS = 10;

    private final ApiManager apiManager;
    private final NgmmManager ngmmManager;
    private final NgmmCommandManager ngmmCommandManager;
    private final CommandBluetoothManager commandBluetoothManager;
    private final EngineStatusManager engineStatusManager;
    private final LastCommandManager lastCommandManager;
    private final BluetoothStatusHelper bluetoothStatusHelper;
    private final GlobalBluetoothManager globalBluetoothManager;

    /**
     * True while a range scan is running; processNgmmBluetoothCommand then never takes the
     * cellular-only shortcut, because the cache may be incomplete.
     */
    private boolean isScanningVehicles = false;
    /**
     * Epoch milliseconds of the last accepted scan; starting at 0 lets the first call to
     * cacheInRangeVehicles always run.
     */
    private long lastScanTime = 0;

    /**
     * Holds the current scan subscription so it can be swapped on each new scan; clearing it
     * unsubscribes that scan.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription scanVehiclesSubscription = Subscriptions.empty();
    /**
     * Bluetooth MAC addresses seen by the latest scan; a concurrent set, so the scan callback can
     * add to it while the command path reads and removes entries without extra locking.
     */
    private Set<String> cachedVehicleMacAddresses = Sets.newConcurrentHashSet();

    /**
     * Guards against overlapping commands; it is set when a stream is subscribed and cleared when
     * it is unsubscribed, not when a method is called.
     */
    private volatile boolean isSendingVehicleCommand;

    /**
     * A PublishSubject replays nothing, so subscribers to getCommandState only see states
     * published after they subscribe.
     */
    private final PublishSubject<CommandState> commandStateSubject = PublishSubject.create();

    public CommandManager(
            ApiManager apiManager,
            NgmmManager ngmmManager,
            NgmmCommandManager ngmmCommandManager,
            CommandBluetoothManager commandBluetoothManager,
            EngineStatusManager engineStatusManager,
            LastCommandManager lastCommandManager,
            BluetoothStatusHelper bluetoothStatusHelper,
            GlobalBluetoothManager globalBluetoothManager) {
        this.apiManager = apiManager;
        this.ngmmManager = ngmmManager;
        this.ngmmCommandManager = ngmmCommandManager;
        this.commandBluetoothManager = commandBluetoothManager;
        this.engineStatusManager = engineStatusManager;
        this.lastCommandManager = lastCommandManager;
        this.bluetoothStatusHelper = bluetoothStatusHelper;
        this.globalBluetoothManager = globalBluetoothManager;

        isSendingVehicleCommand = false;

        // Registers the initial empty subscription so that the first scan's remove call finds
        // something to replace.
        subscriptions.add(scanVehiclesSubscription);
    }

    /**
     * Wraps createPollVehicleCommand with the busy flag; the flag is checked when this is called,
     * but it is only set once the returned stream is subscribed.
     */
    public Observable<CommandResponse> pollVehicleCommand(VehicleCommand vehicleCommand, Vehicle vehicle, String responseSequenceNumber) {
        if (isSendingVehicleCommand) {
            return Observable.error(new IllegalStateException("You cannot send a new command while there is one processing"));
        }

        // The flag is cleared on unsubscription, so a caller that never unsubscribes keeps every
        // later command rejected.
        return createPollVehicleCommand(vehicleCommand, vehicle, responseSequenceNumber)
                .doOnSubscribe(() -> isSendingVehicleCommand = true)
                .doOnUnsubscribe(() -> isSendingVehicleCommand = false);
    }

    /**
     * We want to poll via cellular commands.
     */
    public Observable<CommandResponse> createPollVehicleCommand(VehicleCommand vehicleCommand, Vehicle vehicle, String responseSequenceNumber) {
        Timber.d("Polling command [%s] with sequence number [%s] via cellular link for vehicle [%s].", vehicleCommand, responseSequenceNumber, vehicle);

        // Without a status version there is nothing to poll, so the engine status is dropped and a
        // GENERIC_ERROR response is emitted instead of an error.
        if (!vehicleCommand.hasStatusVersion()) {
            Timber.d("Command [%s] does not have a status version, cannot poll.", vehicleCommand);

            engineStatusManager.discardStatus();
            return Observable.just(createPollErrorCommandResponse(ColtStatus.GENERIC_ERROR, vehicle, null, vehicleCommand));
        }

        // A null sequence number is handled the same way as a missing status version.
        if (responseSequenceNumber == null) {
            Timber.d("Polling command [%s] sequence number is null, cannot poll.", vehicleCommand);

            engineStatusManager.discardStatus();
            return Observable.just(createPollErrorCommandResponse(ColtStatus.GENERIC_ERROR, vehicle, null, vehicleCommand));
        }

        String serverCommand = toServerCommand(vehicleCommand, vehicle);
        Timber.d("Actual vehicle command at server that will be executed is [%s].", serverCommand);

        // On success the API response is passed through unchanged; on failure it is replaced by a
        // cellular error response built from the response's ColtStatus.
        return apiManager.pollVehicleCommand(serverCommand, vehicleCommand, vehicle, responseSequenceNumber).map(pollVehicleCommandResponse -> {
            ExtendedStatus vehicleExtendedStatus = pollVehicleCommandResponse.getVehicleExtendedStatus();

            // Records the poll as a status command; each branch below then records it again with
            // its own status and success values, and the later record is the one left stored.
            updateLastCommand(vehicleCommand, CommandOrigin.CELLULAR, vehicle, vehicleExtendedStatus, true, pollVehicleCommandResponse.isSuccessful());

            if (pollVehicleCommandResponse.isSuccessful()) {
                Timber.d("Poll vehicle command [%s] succeed, notifying stream.", vehicleCommand);

                // Derives the engine status from the polled extended status before the last
                // command is stored.
                updateEngineStatusManagerFromPoll(vehicle, vehicleExtendedStatus);
                updateLastCommand(vehicleCommand, CommandOrigin.CELLULAR, vehicle, vehicleExtendedStatus, true, true);
            } else {
                Timber.d("Poll command [%s] failed, notifying stream.", vehicleCommand);

                engineStatusManager.discardStatus();
                // On failure the stored last command carries no extended status, although the
                // error response still gets it.
                updateLastCommand(vehicleCommand, CommandOrigin.CELLULAR, vehicle, null, true, false);

                return createPollErrorCommandResponse(pollVehicleCommandResponse.getColtStatus(), vehicle, vehicleExtendedStatus, vehicleCommand);
            }

            return pollVehicleCommandResponse;
        });
    }

    /**
     * Builds a failed cellular response with no payload; coltStatus and extendedStatus may be
     * null, for example when polling was never possible.
     */
    private CommandResponse createPollErrorCommandResponse(@Nullable ColtStatus coltStatus, @NonNull Vehicle vehicle, @Nullable ExtendedStatus extendedStatus, @NonNull VehicleCommand vehicleCommand) {
        return CommandResponse.fromCellular(vehicleCommand, vehicle, extendedStatus, coltStatus, null, false);
    }

    /**
     * Uses the status version of the command when the vehicle supports it.
     */
    private String toServerCommand(VehicleCommand vehicleCommand, Vehicle vehicle) {
        // Defaults to the plain server command; the status variant is chosen only when the command
        // has one and the vehicle's interface type is D2D.
        String serverCommand = vehicleCommand.getServerCommand();

        if (shouldUseStatusCommand(vehicleCommand, vehicle)) {
            serverCommand = VehicleCommand.Companion.transformToStatusVersion(vehicleCommand);
        }

        return serverCommand;
    }

    /**
     * Every call stamps the record with the current Instant and stores it against the vehicle.
     */
    private void updateLastCommand(VehicleCommand vehicleCommand, CommandOrigin commandOrigin, Vehicle vehicle, ExtendedStatus vehicleExtendedStatus, boolean isStatusCommand, boolean isSuccessful) {
        LastCommand lastCommand = new LastCommand(vehicleCommand, commandOrigin, vehicleExtendedStatus, isStatusCommand, isSuccessful, Instant.now());

        lastCommandManager.updateWithVehicle(lastCommand, vehicle);
    }

    private void updateEngineStatusManagerFromPoll(Vehicle vehicle, ExtendedStatus vehicleExtendedStatus) {
        // Three outcomes: a null status shows runtime as not available, a started engine triggers
        // a runtime request for this vehicle, and anything else clears the status.
        if (vehicleExtendedStatus == null) {
            Timber.d("Extended status check failed when trying to poll. Displaying engine runtime not available.");
            engineStatusManager.updateStatus(EngineStatus.RUNTIME_NOT_AVAILABLE);
        } else if (vehicleExtendedStatus.hasEngineStarted()) {
            Timber.d("Updating engine status manager to fetch engine runtime.");
            engineStatusManager.updateStatus(EngineStatus.RUNTIME_REQUEST, vehicle);
        } else {
            Timber.d("Extended status check failed when trying to poll. Displaying nothing.");
            engineStatusManager.discardStatus();
        }
    }

    /**
     * Throttles scans with SCAN_TIME_INTERVAL_IN_SECONDS: with a last scan at 1,000 ms and a call
     * at 4,000 ms the gap of 3,000 is below 5,000 and the call returns, while a call at 7,000 ms
     * starts a new scan.
     */
    public void cacheInRangeVehicles() {
        long newScanTime = new Date().getTime();
        long scanTimeInterval = TimeUnit.SECONDS.toMillis(SCAN_TIME_INTERVAL_IN_SECONDS);

        if (newScanTime - lastScanTime < scanTimeInterval) {
            return;
        }

        // The cache is emptied before the scan starts, so addresses from the previous scan are
        // dropped even if the new one finds nothing.
        cachedVehicleMacAddresses.clear();
        lastScanTime = newScanTime;
        isScanningVehicles = true;

        Timber.i("Starting to add scanned NGMM devices to cache.");

        // Removing the old subscription from the composite also unsubscribes it, so at most one
        // scan stays subscribed through this field.
        subscriptions.remove(scanVehiclesSubscription);
        scanVehiclesSubscription =
                ngmmManager.scanNgmmDevices(
                        BLUETOOTH_COMMAND_TIMEOUT_IN_SECONDS,
                        TimeUnit.SECONDS
                )
                .subscribe( ngmmDeviceDescriptor -> {
                            Timber.d("Added NGMM device [%s] to cache.", ngmmDeviceDescriptor);
                            cachedVehicleMacAddresses.add(ngmmDeviceDescriptor.getMacAddress());
                        },
                        throwable -> {
                            // isScanningVehicles is reset on both error and completion, so the
                            // cellular-only shortcut becomes available again either way.
                            isScanningVehicles = false;
                            Timber.e(throwable, "Error while caching vehicles.");
                        },
                        () -> {
                            isScanningVehicles = false;
                            Timber.i("Finished adding NGMM devices to cache.");
                        }
                );
        subscriptions.add(scanVehiclesSubscription);
    }

    /**
     * Entry point for user-issued commands; null arguments fail at once through Preconditions, and
     * a busy manager returns an error stream instead of queuing.
     */
    public Observable<CommandResponse> sendVehicleCommand(Context context, VehicleCommand vehicleCommand, Vehicle vehicle) {
        Preconditions.checkNotNull(vehicleCommand, "VehicleCommand must be set.");
        Preconditions.checkNotNull(vehicle, "Vehicle must be set.");

        if (isSendingVehicleCommand) {
            return Observable.error(new IllegalStateException("You cannot send a new command while there is one processing."));
        }

        Timber.d("Sending vehicleCommand [%s] to vehicle [%s].", vehicleCommand, vehicle);

        // NGMM devices take processNgmmBluetoothCommand; every other vehicle takes
        // processBluetoothCommand.
        boolean useBluetooth = vehicle.isNgmmDevice();

        Observable<CommandResponse> vehicleCommandObservable = !useBluetooth ?
                processBluetoothCommand(context, vehicleCommand, vehicle) :
                processNgmmBluetoothCommand(context, vehicleCommand, vehicle);

        // Starts as EXECUTING and is overwritten by each emitted response, so the last response
        // decides the final state; if the stream is unsubscribed before any item or error,
        // EXECUTING is published again as the final state.
        AtomicInteger resultState = new AtomicInteger(CommandState.STATE_EXECUTING);
        return vehicleCommandObservable
                .doOnSubscribe(() -> {
                    isSendingVehicleCommand = true;
                    lastCommandManager.clear();
                    engineStatusManager.discardStatus();

                    saveCommandState(vehicle.getDeviceId(), vehicleCommand, CommandState.STATE_EXECUTING);
                })
                .doOnNext(commandResponse -> {
                    // The linked DS4 path can emit an error response followed by a cellular
                    // result, and only the later one counts here.
                    resultState.set(commandResponse.isSuccessful() ? CommandState.STATE_FINISH_SUCCESS : CommandState.STATE_FINISH_FAILURE);
                })
                .doOnError(error -> {
                    resultState.set(CommandState.STATE_FINISH_FAILURE);
                })
                .doOnUnsubscribe(() -> {
                    // Publishes the final state before releasing the busy flag, so a listener that
                    // reacts to the state and sends a new command at once can still see the
                    // manager as busy.
                    saveCommandState(vehicle.getDeviceId(), vehicleCommand, resultState.get());
                    isSendingVehicleCommand = false;
                });
    }

    /**
     * If any problem occurred sending the command via bluetooth, we want to send it via cellular link instead,
     * unless the vehicle is bluetooth only.
     */
    private Observable<CommandResponse> processBluetoothCommand(Context context, VehicleCommand vehicleCommand, Vehicle vehicle) {
        // Bluetooth OK gives a Bluetooth response; any other status falls back to cellular unless
        // the vehicle is Bluetooth-only, in which case the failing status is returned as the
        // response.
        return sendBluetoothCommand(context, vehicleCommand, vehicle).flatMap(bluetoothStatus ->
                (bluetoothStatus == BluetoothStatus.OK) ?
                        Observable.just(CommandResponse.fromBluetooth(vehicleCommand, vehicle, bluetoothStatus)) :
                        !(vehicle.isBluetoothVehicleOnly()) ?
                                Observable.just(bluetoothStatus).doOnSubscribe(() -> Timber.d("Bluetooth vehicleCommand failed, trying to send it via cellular link instead.")).flatMap(status -> {
                                    return sendCellularCommand(vehicleCommand, vehicle);
                                })
                                :
                                Observable.just(CommandResponse.fromBluetooth(vehicleCommand, vehicle, bluetoothStatus)))
                .onErrorResumeNext(throwable -> Observable.just(CommandResponse.fromBluetooth(vehicleCommand, vehicle, BluetoothStatus.COMMAND_ERROR)));

    }

    /**
     * If the vehicle is linked and was not found by the last completed scan,
     * we send the command via cellular link immediately. Otherwise we attempt BLE.
     */
    private Observable<CommandResponse> processNgmmBluetoothCommand(Context context, VehicleCommand vehicleCommand, Vehicle vehicle) {
        // The BLE attempt is skipped only when all four conditions hold: the vehicle is linked, it
        // is not a stand-alone unit unless the command is LOCATE, no scan is running, and its
        // address is missing from the cache.
        boolean cachedVehicleNotInRange =
                vehicle.isBluetoothVehicleLinked() &&
                        (!vehicle.isViperConnectStandAlone() || VehicleCommand.LOCATE == vehicleCommand) &&
                        !isScanningVehicles &&
                        !cachedVehicleMacAddresses.contains(vehicle.getBluetoothAddress());

        if (cachedVehicleNotInRange) {
            Timber.i("Vehicle is not in range cache, sending directly through cellular.");
            return sendCellularCommand(vehicleCommand, vehicle);
        }

        Timber.i("Vehicle is in range cache, attempting BLE.");
        // The BLE result is mapped to a response here; the actual command may differ from the
        // requested one when the status names a start or stop result.
        return sendNgmmBluetoothCommand(context, vehicle, vehicleCommand).flatMap(ngmmCommandStatus -> {
            // Clearing the composite unsubscribes any range scan still in progress and leaves the
            // composite empty.
            subscriptions.clear();

            boolean ds4CommandSuccess = ngmmCommandStatus.isSuccess();
            VehicleCommand executedVehicleCommand = vehicleCommand;

            // START_OK or START_FAIL relabels the executed command as START, and STOP_OK or
            // STOP_FAIL relabels it as STOP, whatever was requested.
            if (ngmmCommandStatus == NgmmCommandStatus.START_OK || ngmmCommandStatus == NgmmCommandStatus.START_FAIL) {
                executedVehicleCommand = VehicleCommand.START;
            } else if (ngmmCommandStatus == NgmmCommandStatus.STOP_OK || ngmmCommandStatus == NgmmCommandStatus.STOP_FAIL) {
                executedVehicleCommand = VehicleCommand.STOP;
            }

            // Records the NGMM result using the vehicle's own last known extended status, since
            // the BLE result carries none.
            updateLastCommand(executedVehicleCommand, CommandOrigin.NGMM, vehicle, vehicle.getLastCommandVehicleExtendedStatus(), false, ds4CommandSuccess);

            if (ds4CommandSuccess) {
                return Observable.just(CommandResponse.fromNgmm(executedVehicleCommand, vehicle, ngmmCommandStatus));
            }

            // Unsupported commands go straight to cellular; disabled Bluetooth keeps its own
            // status; any other failure on a start or stop is reported as REMOTE_START_FAILED, for
            // example STOP_FAIL becomes REMOTE_START_FAILED.
            return (ngmmCommandStatus == NgmmCommandStatus.BLUETOOTH_COMMAND_NOT_SUPPORTED) ?
                    sendCellularCommand(vehicleCommand, vehicle) :
                    ngmmCommandStatus.isAnyLevelOfBluetoothDisabled() ?
                            handleDs4CommandError(vehicle, vehicleCommand, ngmmCommandStatus) :
                            handleDs4CommandError(vehicle, vehicleCommand,
                                    (executedVehicleCommand == VehicleCommand.START || executedVehicleCommand == VehicleCommand.STOP) ?
                                            NgmmCommandStatus.REMOTE_START_FAILED : ngmmCommandStatus);
        }).onErrorResumeNext(throwable -> {
            // Errors thrown by the BLE stream are recorded as a failed NGMM command before being
            // converted into a status.
            updateLastCommand(vehicleCommand, CommandOrigin.NGMM, vehicle, vehicle.getLastCommandVehicleExtendedStatus(), false, false);

            // On connection timeout, remove the vehicle from the range cache
            if (throwable instanceof BluetoothConnectionTimeoutException && cachedVehicleMacAddresses.contains(vehicle.getBluetoothAddress())) {
                // Dropping the address means the next command for this linked vehicle goes
                // straight to cellular until a new scan finds it again.
                cachedVehicleMacAddresses.remove(vehicle.getBluetoothAddress());
            }
            return handleDs4CommandError(vehicle, vehicleCommand, NgmmCommandStatus.Companion.fromException(throwable));
        });
    }

    /**
     * Handle DS4 errors.
     * Based on the vehicle capabilities and the command type.
     */
    private Observable<CommandResponse> handleDs4CommandError(Vehicle vehicle, VehicleCommand vehicleCommand, NgmmCommandStatus ngmmCommandStatus) {
        // Bluetooth-only vehicles, and stand-alone units for any command but LOCATE, cannot use
        // cellular, so they get a single error response; all others get the error followed by a
        // cellular retry.
        Observable<CommandResponse> commandResponseObservable = (vehicle.isBluetoothVehicleOnly() || (vehicle.isViperConnectStandAlone() && VehicleCommand.LOCATE != vehicleCommand)) ?
                handleDs4BluetoothOnlyCommandError(vehicle, vehicleCommand, ngmmCommandStatus) :
                handleLinkedDs4CommandError(vehicle, vehicleCommand, ngmmCommandStatus);

        return commandResponseObservable.doOnSubscribe(() -> Timber.d("Handling DS4 command errors."));
    }

    private Observable<CommandResponse> handleDs4BluetoothOnlyCommandError(Vehicle vehicle, VehicleCommand vehicleCommand, NgmmCommandStatus ngmmCommandStatus) {
        // A null status becomes COMMAND_FAILED, and COMMAND_FAILED on a START becomes
        // REMOTE_START_FAILED, so START with null ends as REMOTE_START_FAILED.
        NgmmCommandStatus finalStatus = ngmmCommandStatus != null ? ngmmCommandStatus : NgmmCommandStatus.COMMAND_FAILED;
        if (finalStatus == NgmmCommandStatus.COMMAND_FAILED && vehicleCommand == VehicleCommand.START) {
            finalStatus = NgmmCommandStatus.REMOTE_START_FAILED;
        }

        return Observable.just(CommandResponse.fromNgmm(vehicleCommand, vehicle, finalStatus));
    }

    /**
     * We want to send error status immediately, then try to send the command via cellular.
     */
    private Observable<CommandResponse> handleLinkedDs4CommandError(Vehicle vehicle, VehicleCommand vehicleCommand, NgmmCommandStatus ngmmCommandStatus) {
        // The error response is built up front, and every subscriber receives it as the first item
        // before the cellular attempt.
        CommandResponse errorObservable = CommandResponse.fromNgmm(vehicleCommand, vehicle, ngmmCommandStatus);
        return Observable.create(subscriber -> {
            Timber.d("Handling linked DS4 command errors.");
            // Sending error immediately.
            subscriber.onNext(errorObservable);

            // Sending command via cellular link.
            Timber.d("Bluetooth vehicleCommand failed, trying to send it via cellular link instead.");
            // Cellular items, completion and errors are forwarded to the outer subscriber through
            // the do-callbacks, so the inner subscribe callbacks are left empty.
            Subscription cellularCommandSubscription = sendCellularCommand(vehicleCommand, vehicle)
                    .doOnNext(subscriber::onNext)
                    .doOnCompleted(subscriber::onCompleted)
                    .doOnError(subscriber::onError)
                    .subscribe(
                            commandResponse -> { /* Do Nothing */ },
                            throwable -> { /* Do Nothing */ },
                            () -> { /* Do Nothing */ });

            // Tying the inner subscription to the outer subscriber cancels the cellular request
            // when the caller unsubscribes.
            subscriber.add(cellularCommandSubscription);
        });
    }

    /**
     * Direct pass-through to the API for a raw command string by device id, with none of the
     * busy-flag or last-command handling used elsewhere.
     */
    public Observable<SendCommandResponse> sendCommand(String deviceId, String paramCommand) {
        return apiManager.sendCommand(deviceId, paramCommand);
    }

    /**
     * Sends the resolved server command and updates local state from the reply; a null reply
     * counts as failure and stores no extended status.
     */
    private Observable<CommandResponse> sendCellularCommand(VehicleCommand vehicleCommand, Vehicle vehicle) {
        String serverCommand = toServerCommand(vehicleCommand, vehicle);
        Timber.d("Actual server command that will be executed is [%s].", serverCommand);

        return apiManager.sendVehicleCommand(serverCommand, vehicleCommand, vehicle).map(sendCommandResponse -> {
            boolean isCommandResponseSuccessful = sendCommandResponse != null ? sendCommandResponse.isSuccessful() : false;

            if (isCommandResponseSuccessful) {
                Timber.d("Send cellular command [%s] succeed.", vehicleCommand);
                // Only a successful reply changes the stored parking state.
                updateVehicle(vehicleCommand, vehicle);
            } else {
                Timber.d("Send cellular command [%s] failed.", vehicleCommand);
            }

            ExtendedStatus vehicleExtendedStatus = sendCommandResponse != null ? sendCommandResponse.getVehicleExtendedStatus() : null;
            updateLastCommand(vehicleCommand, CommandOrigin.CELLULAR, vehicle, vehicleExtendedStatus, false, isCommandResponseSuccessful);

            // Only a successful START on a D2D vehicle moves the engine status to WAITING.
            if (shouldPrepareEngineRuntimeStatus(sendCommandResponse, vehicle, vehicleCommand)) {
                engineStatusManager.updateStatus(EngineStatus.WAITING, vehicle);
            }

            return sendCommandResponse;
        });
    }

    private Observable<NgmmCommandStatus> sendNgmmBluetoothCommand(Context context, Vehicle vehicle, VehicleCommand vehicleCommand) {
        // A non-null status from NgmmErrorHandler means the command cannot run, and it is emitted
        // as the result without touching the NGMM command manager.
        NgmmCommandStatus canExecuteCommand = NgmmErrorHandler.canExecuteCommand(context, vehicle, globalBluetoothManager);

        if(canExecuteCommand != null){
            return Observable.just(canExecuteCommand);
        }

        return ngmmCommandManager.executeCommand(vehicle, vehicleCommand);
    }

    private Observable<BluetoothStatus> sendBluetoothCommand(Context context, VehicleCommand vehicleCommand, Vehicle vehicle) {
        BluetoothStatus bluetoothStatus = bluetoothStatusHelper.getBluetoothStatus(context, vehicle);

        // Any status other than OK is emitted directly, and processBluetoothCommand then chooses
        // cellular or a failure response.
        if (bluetoothStatus != BluetoothStatus.OK) {
            Timber.e("Bluetooth is not enabled or we lost connection with the device, cannot send bluetooth command.");
            return Observable.just(bluetoothStatus);
        }

        // Runs on the io scheduler and delivers on the main thread; if no result arrives within
        // the timeout the stream switches to the fallback that emits TIMEOUT.
        return commandBluetoothManager.sendCommand(context, vehicleCommand, vehicle)
                .timeout(BLUETOOTH_COMMAND_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, getTimeoutObservable(context))
                .subscribeOn(Schedulers.io())
                .map(bluetoothStatus1 -> {
                    // Only an OK result is recorded here; non-OK results leave the last command
                    // for the fallback path to set.
                    if (bluetoothStatus1 == BluetoothStatus.OK) {
                        updateLastCommand(vehicleCommand, CommandOrigin.BLUETOOTH, vehicle, null, false, true);
                    }

                    return bluetoothStatus1;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Built lazily, so listening is stopped only when the timeout actually fires; it then emits a
     * single TIMEOUT and completes.
     */
    private Observable<? extends BluetoothStatus> getTimeoutObservable(Context context) {
        return Observable.create(bluetoothTimeoutSubscriber -> {
            Timber.e("Bluetooth send command timeout.");
            commandBluetoothManager.stopListeningToBluetoothResults(context);
            bluetoothTimeoutSubscriber.onNext(BluetoothStatus.TIMEOUT);
            bluetoothTimeoutSubscriber.onCompleted();
        });
    }

    /**
     * LOCK marks the vehicle parked with a parked time; any other successful command marks it not
     * parked and clears the time, and both cases save the vehicle.
     */
    private void updateVehicle(VehicleCommand vehicleCommand, Vehicle vehicle) {
        if (vehicleCommand == VehicleCommand.LOCK) {
            vehicle.setIsParked(true);
            vehicle.setParkedTime();
            vehicle.save();
        } else {
            vehicle.setIsParked(false);
            vehicle.clearParkedTime();
            vehicle.save();
        }
    }

    /**
     * Null-safe: a null response never prepares the engine runtime status.
     */
    private boolean shouldPrepareEngineRuntimeStatus(CommandResponse sendCommandResponse, Vehicle vehicle, VehicleCommand vehicleCommand) {
        return sendCommandResponse != null && sendCommandResponse.isSuccessful() && isVehicleInterfaceD2D(vehicle) && VehicleCommand.START == vehicleCommand;
    }

    private boolean shouldUseStatusCommand(VehicleCommand vehicleCommand, Vehicle vehicle) {
        return vehicleCommand.hasStatusVersion() && isVehicleInterfaceD2D(vehicle);
    }

    /**
     * Compares the value of getInterfaceType2 with InterfaceType.D2D.
     */
    private boolean isVehicleInterfaceD2D(Vehicle vehicle) {
        return vehicle.getInterfaceType2() == InterfaceType.D2D;
    }

    public boolean isSendingVehicleCommand() {
        return isSendingVehicleCommand;
    }

    private void saveCommandState(String deviceId, VehicleCommand vehicleCommand, int state) {
        commandStateSubject.onNext(new CommandState(deviceId, state, vehicleCommand));
    }

    public Observable<CommandState> getCommandState() {
        return commandStateSubject;
    }

    /**
     * Immutable event published on the command state subject for each command start and finish,
     * identified by device id and command.
     */
    public static class CommandState {
        /**
         * The state field holds one of these three codes: 0 while executing, 1 when the final
         * response succeeded, 2 on a failed response or an error.
         */
        public static final int STATE_EXECUTING = 0;
        public static final int STATE_FINISH_SUCCESS = 1;
        public static final int STATE_FINISH_FAILURE = 2;

        public final String deviceId;
        public final int state;
        public final VehicleCommand vehicleCommand;

        public CommandState(String deviceId, int state, VehicleCommand vehicleCommand) {
            this.deviceId = deviceId;
            this.state = state;
            this.vehicleCommand = vehicleCommand;
        }
    }
}
