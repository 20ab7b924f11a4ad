/*
 * Runs vehicle removal or unlinking for the Bluetooth vehicle settings screen and reports each
 * outcome to the attached view. checkBluetoothConnection runs the range check; if the vehicle is
 * in range it goes on to unlinkDevices with isUnlink false, otherwise the view is told Bluetooth
 * is unavailable. unlinkDevices shows progress, runs the remove-or-unlink use case and, on
 * completion, opens registration if the account has no devices left or the dashboard otherwise.
 * Each use case is prepared before it is subscribed, and the cancel methods unsubscribe from it.
 */
package com.melrotro.viper.screen.settings.vehicle;

import com.melrotro.viper.interactor.subscriber.DefaultCompletableSubscriber;
import com.melrotro.viper.interactor.usecase.vehicle.CheckBluetoothInRange;
import com.melrotro.viper.interactor.usecase.vehicle.RemoveOrUnlinkVehicleUseCase;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.mvp.LoadDataBasePresenter;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

public class BluetoothVehicleSettingsPresenter extends LoadDataBasePresenter<BluetoothVehicleSettingsView> {

    private final SessionManager sessionManager;
    private final RemoveOrUnlinkVehicleUseCase removeOrUnlinkVehicleUseCase;
    private final CheckBluetoothInRange checkBluetoothInRangeUseCase;

    @Inject
    BluetoothVehicleSettingsPresenter(
            final SessionManager sessionManager,
            final RemoveOrUnlinkVehicleUseCase removeOrUnlinkVehicleUseCase,
            final CheckBluetoothInRange checkBluetoothInRangeUseCase) {
        this.sessionManager = sessionManager;
        this.removeOrUnlinkVehicleUseCase = removeOrUnlinkVehicleUseCase;
        this.checkBluetoothInRangeUseCase = checkBluetoothInRangeUseCase;
    }

    @Override
    public void attachView(final BluetoothVehicleSettingsView view) {
        super.attachView(view);
    }

    void onUnlinkDeviceClicked() {
        withView(BluetoothVehicleSettingsView::showUnlinkVehicleDialog);
    }

    void checkBluetoothConnection(final Vehicle vehicle) {
        // prepare comes before subscribe so the use case holds this vehicle when the subscription
        // starts it.
        checkBluetoothInRangeUseCase.prepare(vehicle);
        subscribe(checkBluetoothInRangeUseCase, new CheckBluetoothInRangeSubscriber(vehicle));
    }

    void onBluetoothConnectionProgressCanceled() {
        checkBluetoothInRangeUseCase.unsubscribe();
    }

    void unlinkDevices(Vehicle vehicle, boolean isUnlink) {
        withView(BluetoothVehicleSettingsView::showUnlinkVehicleProgress);
        removeOrUnlinkVehicleUseCase.prepare(vehicle, isUnlink);
        // The subscriber's flag comes from vehicle.isBluetoothVehicleLinked(), not from the
        // isUnlink argument, and it picks the error dialog and dashboard variant shown later.
        subscribe(removeOrUnlinkVehicleUseCase, new RemoveOrUnlinkVehicleSubscriber(vehicle.isBluetoothVehicleLinked()));
    }

    void onRemoveVehicleProgressCanceled() {
        removeOrUnlinkVehicleUseCase.unsubscribe();
    }

    class CheckBluetoothInRangeSubscriber extends SingleSubscriber<Boolean> {

        private final Vehicle vehicle;

        public CheckBluetoothInRangeSubscriber(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void onSuccess(Boolean isInRange) {
            withView(BluetoothVehicleSettingsView::hideRemoveVehicleDialog);

            if (isInRange) {
                // In range, the flow goes straight into removal with isUnlink false; the dialog
                // was already hidden above, and unlinkDevices shows progress again.
                unlinkDevices(vehicle, false);
            }
            else {
                withView(view -> view.showBluetoothUnavailable(vehicle));
            }
        }

        @Override
        public void onError(Throwable error) {
            Timber.e(error, "Could not check if bluetooth is in range");
            // A failed check only hides the dialog: no removal runs and no error dialog is shown.
            withView(BluetoothVehicleSettingsView::hideRemoveVehicleDialog);
        }
    }

    class RemoveOrUnlinkVehicleSubscriber extends DefaultCompletableSubscriber {

        final boolean isUnlink;

        public RemoveOrUnlinkVehicleSubscriber(final boolean isUnlink) {
            this.isUnlink = isUnlink;
        }

        @Override
        public void onError(final Throwable error) {
            super.onError(error);

            Timber.e(error, "Exception while remove or unlink vehicle device.");
            withView(view -> view.showErrorUnlinkVehicleDialog(isUnlink));
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            // If there are no more vehicles left, go back to registration.
            if (VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId()).isEmpty()) {
                withView(BluetoothVehicleSettingsView::navigateToRegistration);
            }
            else {
                // The flag stored at construction is passed on, so the dashboard receives the
                // vehicle's linked state.
                withView(view -> view.navigateToDashboard(isUnlink));
            }
        }

        /**
         * Hiding the dialog sits in onFinish, the base subscriber's hook, rather than in onError
         * or onCompleted.
         */
        @Override
        protected void onFinish() {
            super.onFinish();

            withView(BluetoothVehicleSettingsView::hideRemoveVehicleDialog);
        }
    }
}
