package com.melrotro.viper.activity.vehicle.settings.bluetooth;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.object.Vehicle;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Helper class for sending commands to legacy Bluetooth devices.
 */

public class BluetoothCommandExecutor
{
    /**
     * Bluetooth manager.
     */
    @Inject GlobalBluetoothManager globalBluetoothManager;

    /**
     * Broadcast receiver for Bluetooth UART responses.
     */
    private BluetoothSettingsBroadcastReceiver bluetoothSettingsBroadcastReceiver = new BluetoothSettingsBroadcastReceiver();

    @Inject
    public BluetoothCommandExecutor()
    {

    }

    /**
     * Send legacy Bluetooth command
     *
     * @param context Activity context.
     * @param smartKeyCommand Smart Key command
     * @param vehicle Vehicle
     * @return True if the command was sent successfully, false otherwise.
     *
     */
    public boolean sendLegacyBluetoothCommand(Context context, SmartKeyCommand smartKeyCommand, Vehicle vehicle)
    {
        Timber.v("Sending Bluetooth command [%s] to device [%s].", smartKeyCommand, vehicle.getName());

        if(sendUartCommand(context, smartKeyCommand, vehicle))
        {
            return true;
        }
        else
        {
            BluetoothDialogHelper.displayAlertDialog(context);
            return false;
        }
    }

    /**
     * Send UART command to the Bluetooth device.
     *
     * @param context Activity context.
     * @param smartKeyCommand Smart Key command
     * @param vehicle Vehicle
     * @return True if the command was sent successfully, false otherwise.
     */
    public boolean sendUartCommand(Context context, SmartKeyCommand smartKeyCommand, Vehicle vehicle)
    {
        if (GlobalBluetoothManager.getRemoteBluetoothService() == null)
        {
            return false;
        }

        try
        {
            if (canSendBluetoothCommand(context, vehicle))
            {
                GlobalBluetoothManager.getRemoteBluetoothService().write(smartKeyCommand.getCommand());
                return true;
            }

        }
        catch(Exception e)
        {
            Timber.e(e, "Error while sending Bluetooth command.");
        }

        return false;
    }

    /**
     * Checks whether the application can send Bluetooth command for specified vehicle.
     *
     * @param context Activity context.
     * @param vehicle Vehicle.
     * @return True if the command can be sent.
     */
    public boolean canSendBluetoothCommand(Context context, Vehicle vehicle)
    {
        //Only send when the device is connected and Bluetooth is enabled for the vehicle and the app
        SharedPreferences prefs = context.getSharedPreferences("bluetooth_devices", Context.MODE_PRIVATE);
        return "bt_state_connected".equals(prefs.getString(vehicle.getBluetoothAddress(), ""))
                && vehicle.isBluetoothEnabled() && globalBluetoothManager.isAppBluetoothEnabled();
    }

    //region Receiver


    /**
     * @return Stream of Bluetooth responses.
     */
    public Observable<SmartKeyResponse> getBluetoothResponses()
    {
        return bluetoothSettingsBroadcastReceiver.getBluetoothResponses();
    }

    /**
     * Registers UART response receiver.
     */
    public void registerReceiver(Context context)
    {
        IntentFilter filter = new IntentFilter("com.norlera.viper.inputstream");
        context.registerReceiver(bluetoothSettingsBroadcastReceiver, filter);
    }

    /**
     * Unregisters broadcast receiver.
     */
    public void unregisterReceiver(Context context)
    {
        try
        {
            context.unregisterReceiver(bluetoothSettingsBroadcastReceiver);
        }
        catch (Exception e)
        {
            Timber.e(e, "Error while unregistering bluetooth settings broadcast receiver.");
        }
    }

    //endregion
}
