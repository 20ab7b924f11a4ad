/*
 * Reports whether the device's default Bluetooth adapter exists and is enabled. The &&
 * short-circuits, so the enabled query runs only after the null check passes.
 */
package com.melrotro.viper.utils.bluetooth

import android.bluetooth.BluetoothAdapter

fun isPhoneBluetoothOn(): Boolean {
    return doesPhoneHaveBluetooth() && isPhoneBluetoothEnabled();
}

fun isPhoneBluetoothOff(): Boolean {
    return !isPhoneBluetoothOn();
}

private fun doesPhoneHaveBluetooth(): Boolean {
    return BluetoothAdapter.getDefaultAdapter() != null;
}

private fun isPhoneBluetoothEnabled(): Boolean {
    return BluetoothAdapter.getDefaultAdapter().isEnabled;
}
