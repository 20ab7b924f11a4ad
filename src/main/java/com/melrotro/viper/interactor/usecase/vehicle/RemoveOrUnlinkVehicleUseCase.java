/*
 * Removes a vehicle, or unlinks it from its cellular vehicle, as one Completable. prepare stores
 * the vehicle and a flag. completable() first optionally deletes this phone from the device's
 * trusted devices, then runs removeVehicle, which removes the linked Bluetooth device record by
 * name and branches on whether the vehicle is Bluetooth-linked. A linked vehicle is unlinked
 * through VehicleManager. A standalone one is deleted from the local store, reported to the DCS
 * server, and the selected vehicle is reset or replaced.
 */
package com.melrotro.viper.interactor.usecase.vehicle;

import android.content.Context;
import android.support.annotation.NonNull;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.CompletableUseCase;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.object.alert.VehicleMetadata;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.service.UpdateDCSServer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;

import timber.log.Timber;

public class RemoveOrUnlinkVehicleUseCase extends CompletableUseCase {

    private BluetoothManager bluetoothManager;
    private VehicleManager vehicleManager;
    private SessionManager sessionManager;
    private GlobalSettingsChangedPreferenceRepository repository;
    private Vehicle vehicle;
    private GlobalBluetoothManager globalBluetoothManager;
    private Context context;
    /**
     * When true, the trusted-devices deletion is skipped, but the rest of the removal still runs.
     */
    private boolean deleteOnlyFromSmartStart = false;
    private NgmmCommandManager ngmmCommandManager;

    @Inject
    public RemoveOrUnlinkVehicleUseCase(Context context, SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler,
                                        VehicleManager vehicleManager, SessionManager sessionManager,
                                        GlobalBluetoothManager globalBluetoothManager,
                                        GlobalSettingsChangedPreferenceRepository repository,
                                        NgmmCommandManager ngmmCommandManager,
                                        BluetoothManager bluetoothManager) {
        super(subscriberScheduler, observerScheduler);
        this.vehicleManager = vehicleManager;
        this.sessionManager = sessionManager;
        this.repository = repository;
        this.globalBluetoothManager = globalBluetoothManager;
        this.context = context;
        this.ngmmCommandManager = ngmmCommandManager;
        this.bluetoothManager = bluetoothManager;
    }

    /**
     * Resets the flag to false so a reused instance does not keep a true value from an earlier
     * call.
     */
    public RemoveOrUnlinkVehicleUseCase prepare(@NonNull Vehicle vehicle) {
        this.vehicle = vehicle;
        this.deleteOnlyFromSmartStart = false;
        return this;
    }

    public RemoveOrUnlinkVehicleUseCase prepare(@NonNull Vehicle vehicle, boolean deleteOnlyFromSmartStart) {
        this.vehicle = vehicle;
        this.deleteOnlyFromSmartStart = deleteOnlyFromSmartStart;
        return this;
    }

    @Override
    protected Completable completable() {
        // remove from smart start if in the trusted devices list
        Completable deleteFromTrustedDevices = Completable.complete();
        // The trusted-devices step runs only when the flag is false, the vehicle is not
        // Bluetooth-linked and it is an NGMM device. Every other case starts with an already
        // complete Completable. If prepare was never called, vehicle is null and this line throws.
        if (!deleteOnlyFromSmartStart && !vehicle.isBluetoothVehicleLinked()
                && vehicle.isNgmmDevice()) {
            // Limited to 60 seconds. A timeout or error fails the concat, so removeVehicle never
            // runs and nothing is deleted locally.
            deleteFromTrustedDevices = ngmmCommandManager
                    .deleteSelfFromTrustedDevices(vehicle.getBluetoothAddress())
                    .timeout(60, TimeUnit.SECONDS);
        }

        // concat subscribes to the second part only after the first completes, and fromAction
        // defers removeVehicle until then, so local removal waits for the device-side deletion.
        return Completable.concat(
                deleteFromTrustedDevices,
                Completable.fromAction(() -> removeVehicle())
        );
    }

    private void removeVehicle() {
        // Runs before the branch, so both linked and standalone vehicles lose this Bluetooth
        // record.
        bluetoothManager.removeLinkedBluetoothDevice(context, vehicle.getBluetoothName());

        if (vehicle.isBluetoothVehicleLinked()) {
            unlinkDevices();
        } else {
            removeBluetoothStandaloneVehicle();
        }
    }

    private void unlinkDevices() {
        // await() waits for the unlink and rethrows its error, so this completable finishes only
        // after the unlink does.
        vehicleManager.unlinkBluetoothVehicleFromCellularVehicle(vehicle).await();
        // Refreshes whether the remote Bluetooth service should start for the last logged-in
        // account, as the standalone branch also does.
        globalBluetoothManager.updateShouldStartRemoteBluetoothService(sessionManager.getLastUserLoggedInAccountId());
    }

    private void removeBluetoothStandaloneVehicle() {
        // Deletes the vehicle locally before the emptiness check, so the check counts only the
        // remaining devices. For example, removing the only device leaves an empty list and
        // triggers a reset.
        removeVehicleFromDatabase();
        removeVehicleFromDcsServer();

        if (VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId()).isEmpty()) {
            vehicleManager.reset(sessionManager.getLastUserLoggedInAccountId());
        } else {
            // With vehicles left, marks global settings as changed and selects the first stored
            // vehicle in place of the removed one.
            repository.editSettingsChanged(true);
            vehicleManager.updateSelectedVehicle(VehicleStore.findFirstVehicle(sessionManager.getLastUserLoggedInAccountId()));
        }

        globalBluetoothManager.updateShouldStartRemoteBluetoothService(sessionManager.getLastUserLoggedInAccountId());
    }

    private void removeVehicleFromDatabase() {
        final String accountId = sessionManager.getLastUserLoggedInAccountId();
        // Deletes the device record, then its last-update metadata, then its alerts, each keyed by
        // account id and device id.
        VehicleStore.deleteDevice(sessionManager.getLastUserLoggedInAccountId(), vehicle.getDeviceId());
        VehicleMetadata.deleteLastUpdateForVehicle(accountId, vehicle.getDeviceId());
        Alert.deleteAlertsForVehicle(accountId, vehicle.getDeviceId());
    }

    /**
     * Public, so it can be called outside the Completable, but it still needs a prepared vehicle.
     */
    public void removeVehicleFromDcsServer() {
        Timber.i("Calling DCS server to remove vehicle with VIN [%s]", vehicle.getVin());
        // Only the device id is passed on; the VIN appears solely in the log line.
        UpdateDCSServer.removeRequestIntent(context, vehicle.getDeviceId());
    }
}
