package com.melrotro.viper.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.renrorio.directardware.exception.NgmmDeviceConnectionTimeoutException;
import co.renrorio.directardware.exception.security.SecurityUnauthorizedException;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directardware.status.ExtendedStatus;

import com.google.common.base.Optional;
import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.exception.BluetoothConnectionTimeoutException;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.repository.NgmmSessionKeyRepository;
import com.melrotro.viper.rx.executor.PostExecutionThread;
import com.melrotro.viper.rx.executor.ThreadExecutor;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Runs the app's operations on a paired NGMM (DS4) module. Each operation opens its own secure
 * connection (connect, then answer the module's challenge with the session key kept for its MAC
 * address), runs, and closes the connection once its result is emitted. Work is subscribed on the
 * given executor and results are delivered on the post-execution thread.
 */
public class NgmmCommandManager {

    private static final String PHONE_PREFERENCES = "phone";
    private static final String PHONE_ID_KEY = "phoneId";
    /** How long the module has to accept the connection (and, for a range check, to be seen). */
    private static final long CONNECTION_TIMEOUT_IN_SECONDS = 10;

    private final Context context;
    private final NgmmManager ngmmManager;
    private final NgmmSessionKeyRepository sessionKeyRepository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    public NgmmCommandManager(Context context, NgmmManager ngmmManager, NgmmSessionKeyRepository sessionKeyRepository,
                              ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.context = context;
        this.ngmmManager = ngmmManager;
        this.sessionKeyRepository = sessionKeyRepository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * The id this phone pairs under. It is made once, at random, and kept in the "phone"
     * preferences beside the session keys, so it stays the same for the life of the install.
     */
    public static synchronized PhoneId getPhoneId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PHONE_PREFERENCES, Context.MODE_PRIVATE);
        String value = preferences.getString(PHONE_ID_KEY, null);
        if (value == null) {
            value = PhoneId.random().getValueAsString();
            preferences.edit().putString(PHONE_ID_KEY, value).commit();
        }
        return PhoneId.from(value);
    }

    // region Commands and status

    /**
     * Sends the command's D2D function to the vehicle's module, then reads the vehicle's status
     * back into the vehicle's last-command status. A START toggles the remote starter, so its
     * status tells which way the engine went. A command with no D2D function is answered
     * BLUETOOTH_COMMAND_NOT_SUPPORTED; a module that can't be reached fails with
     * BluetoothConnectionTimeoutException.
     */
    public Observable<NgmmCommandStatus> executeCommand(Vehicle vehicle, VehicleCommand vehicleCommand) {
        D2DControlMessageType controlMessage = toControlMessage(vehicleCommand);
        if (controlMessage == null && vehicleCommand != VehicleCommand.REQUEST_EXTENDED_STATUS) {
            Timber.d("Command [%s] has no D2D function.", vehicleCommand);
            return Observable.just(NgmmCommandStatus.BLUETOOTH_COMMAND_NOT_SUPPORTED);
        }

        return operation(secureConnection(vehicle.getBluetoothAddress())
                .onErrorResumeNext(error -> Observable.error(error instanceof NgmmDeviceConnectionTimeoutException ?
                        new BluetoothConnectionTimeoutException(vehicle) : error))
                .flatMap(connection -> (controlMessage == null ?
                        Observable.just(true) :
                        connection.d2d().sendControlMessage(controlMessage))
                        .flatMap(sent -> connection.d2d().requestExtendedStatus())
                        .map(status -> {
                            vehicle.setLastCommandVehicleExtendedStatus(status.orNull());
                            return toCommandStatus(vehicleCommand, status.orNull());
                        })));
    }

    public Observable<ExtendedStatus> requestExtendedStatus(String macAddress) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> connection.d2d().requestExtendedStatus())
                .flatMap(status -> status.isPresent() ?
                        Observable.just(status.get()) :
                        Observable.<ExtendedStatus>error(new UnsupportedOperationException("The module does not report an extended status."))));
    }

    public Observable<Optional<Integer>> getEngineRunTimeMinutes(String macAddress) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> connection.d2d().requestEngineRunTimeInMinutes()));
    }

    /**
     * The vehicle commands the module runs: lock and unlock arm and disarm as the cloud does, a
     * start toggles the remote starter like the cloud's "remote", the other buttons are those of
     * the second remote (the cloud's aux commands name them).
     */
    @Nullable
    static D2DControlMessageType toControlMessage(VehicleCommand vehicleCommand) {
        switch (vehicleCommand) {
            case START:
                return D2DControlMessageType.FN_START_STOP_REM;
            case STOP:
                return D2DControlMessageType.FN_STOP_REM;
            case LOCK:
                return D2DControlMessageType.FN_ARM;
            case UNLOCK:
                return D2DControlMessageType.FN_DISARM;
            case TRUNK:
                return D2DControlMessageType.FN_TRUNK_REM2_ON;
            case PANIC:
                return D2DControlMessageType.FN_PANIC_REM2_ON;
            case AUX1:
                return D2DControlMessageType.FN_AUX1_REM2_ON;
            case AUX2:
                return D2DControlMessageType.FN_AUX2_REM2_ON;
            default:
                return null;
        }
    }

    private static NgmmCommandStatus toCommandStatus(VehicleCommand vehicleCommand, @Nullable ExtendedStatus status) {
        if (status == null || (vehicleCommand != VehicleCommand.START && vehicleCommand != VehicleCommand.STOP)) {
            return NgmmCommandStatus.OK;
        }
        if (status.hasEngineStarted()) {
            return NgmmCommandStatus.START_OK;
        } else if (status.hasEngineStopped()) {
            return NgmmCommandStatus.STOP_OK;
        } else if (status.hasEngineStopFailed()) {
            return NgmmCommandStatus.STOP_FAIL;
        }
        return NgmmCommandStatus.START_FAIL;
    }

    // endregion

    // region Pairing and connections

    /**
     * Pairs this phone with a module that allows pairing and keeps the session key it agreed.
     */
    public Observable<Boolean> pair(String macAddress) {
        return operation(connect(macAddress).flatMap(connection -> pairConnection(macAddress, connection)));
    }

    /**
     * Pairs this phone over a connection the caller holds open; the connection stays open.
     */
    public Observable<Boolean> pair(String macAddress, NgmmDeviceConnection connection) {
        return operation(pairConnection(macAddress, connection));
    }

    private Observable<Boolean> pairConnection(String macAddress, NgmmDeviceConnection connection) {
        return connection.security().pair(getPhoneId(context))
                .map(sessionKey -> {
                    Timber.i("Paired with [%s], keeping the session key.", macAddress);
                    sessionKeyRepository.setSessionKey(macAddress, sessionKey);
                    return true;
                });
    }

    /**
     * A connection this phone is authorized on. It emits once and stays open until unsubscribed.
     * The module refusing the challenge fails with SecurityUnauthorizedException.
     */
    public Observable<NgmmDeviceConnection> secureConnection(String macAddress) {
        return connect(macAddress).flatMap(connection -> connection.security()
                .authorize(getPhoneId(context), () -> sessionKeyRepository.getSessionKey(macAddress))
                .flatMap(authorized -> authorized ?
                        Observable.just(connection) :
                        Observable.<NgmmDeviceConnection>error(new SecurityUnauthorizedException())));
    }

    /**
     * A connection for installing: no challenge is answered; the module must answer a ping, and
     * one that drops the link instead fails with InstallerNotAllowedException.
     */
    public Observable<NgmmDeviceConnection> connectInstaller(String macAddress) {
        return connect(macAddress).flatMap(connection -> connection.utilities().ping().map(pong -> connection));
    }

    /**
     * Opens a connection to the module; it stays open while subscribed. The module must accept it
     * within the connection timeout.
     */
    private Observable<NgmmDeviceConnection> connect(String macAddress) {
        RxBleDevice device = ngmmManager.getRxBleClient().getBleDevice(macAddress);
        return device.establishConnection(false)
                .map(rxBleConnection -> new NgmmDeviceConnection(context, device, rxBleConnection))
                .timeout(() -> Observable.timer(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS),
                        connection -> Observable.never())
                .onErrorResumeNext(error -> Observable.error(error instanceof TimeoutException ?
                        new NgmmDeviceConnectionTimeoutException(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS) : error));
    }

    /**
     * Whether the module is seen advertising within the connection timeout.
     */
    public Single<Boolean> isSecureDeviceInRange(String macAddress) {
        return ngmmManager.searchForDevice(macAddress)
                .map(device -> true)
                .timeout(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, Single.just(false))
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    // endregion

    // region Trusted devices

    public Observable<TrustedDevices> getTrustedDevices(String macAddress) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> connection.whiteList().pairedPhones().toObservable()));
    }

    public Observable<TrustedDevices> renameTrustedDevice(String macAddress, TrustedDevice device, String name) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> connection.whiteList().namePhone(device.getIndex(), name)
                        .andThen(connection.whiteList().pairedPhones())
                        .toObservable()));
    }

    public Observable<TrustedDevices> makeTrustedDevicePrimary(String macAddress, TrustedDevice device) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> connection.whiteList().makePhonePrimary(device.getIndex())
                        .andThen(connection.whiteList().pairedPhones())
                        .toObservable()));
    }

    public Observable<TrustedDevices> deleteTrustedDevice(String macAddress, TrustedDevice device) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> deleteTrustedDevice(connection, device).toObservable()));
    }

    /**
     * Deletes over a connection the caller holds open; emits the list left.
     */
    public Single<TrustedDevices> deleteTrustedDevice(NgmmDeviceConnection connection, TrustedDevice device) {
        return connection.whiteList().deletePhone(device.getIndex())
                .andThen(connection.whiteList().pairedPhones());
    }

    /**
     * Names this phone's own row.
     */
    public Observable<TrustedDevices> renameSelfTrustedDevice(String macAddress, String name) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> connection.whiteList().pairedPhones().toObservable()
                        .flatMap(devices -> connection.whiteList().namePhone(findSelf(devices).getIndex(), name)
                                .andThen(connection.whiteList().pairedPhones())
                                .toObservable())));
    }

    /**
     * Deletes this phone's own row; its session key is then of no use and is dropped.
     */
    public Completable deleteSelfFromTrustedDevices(String macAddress) {
        return operation(secureConnection(macAddress)
                .flatMap(connection -> connection.whiteList().pairedPhones().toObservable()
                        .flatMap(devices -> connection.whiteList().deletePhone(findSelf(devices).getIndex())
                                .andThen(Observable.just(true)))))
                .doOnNext(deleted -> sessionKeyRepository.removeSessionKey(macAddress))
                .toCompletable();
    }

    @NonNull
    private TrustedDevice findSelf(TrustedDevices devices) {
        PhoneId phoneId = getPhoneId(context);
        for (TrustedDevice device : devices.getList()) {
            if (phoneId.equals(device.getPhoneId())) {
                return device;
            }
        }
        throw new IllegalStateException("This phone is not among the module's trusted devices.");
    }

    // endregion

    /**
     * One result of an operation: the first item closes its connection.
     */
    private <T> Observable<T> operation(Observable<T> observable) {
        return observable
                .take(1)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }
}
