/*
 * Screen callbacks the presenter uses for the unlink prompt, progress, Bluetooth-unavailable and
 * error dialogs, and navigation to the dashboard or registration; this presenter never calls
 * finishActivity.
 */
package com.melrotro.viper.screen.settings.vehicle;

import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.mvp.BaseView;

interface BluetoothVehicleSettingsView extends BaseView {

    void finishActivity();

    void showUnlinkVehicleDialog();

    void showUnlinkVehicleProgress();

    void showBluetoothUnavailable(Vehicle vehicle);

    void hideRemoveVehicleDialog();

    void showErrorUnlinkVehicleDialog(final boolean isUnlink);

    void navigateToDashboard(final boolean isUnlink);

    void navigateToRegistration();
}
