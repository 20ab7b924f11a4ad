/*
 * Fills the activity's device fields from the launching intent's extras. The three id strings are
 * required and read in order. The first missing one throws before later ones are read, and fields
 * assigned before it keep their new values. A value of another type fails its cast with
 * ClassCastException.
 */
package com.melrotro.viper.screen.bluetooth

import com.f2prateek.dart.Dart

// Copies the intent extras into the activity's fields.
object `BluetoothConfiguredDevicesActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: BluetoothConfiguredDevicesActivity, source: Any) {
        var extra: Any? = finder.getExtra(source, "bluetoothDeviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'bluetoothDeviceId' for field 'bluetoothDeviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.bluetoothDeviceId = extra as String
        extra = finder.getExtra(source, "bluetoothMacAddress")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'bluetoothMacAddress' for field 'bluetoothMacAddress' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.bluetoothMacAddress = extra as String
        extra = finder.getExtra(source, "viperConnectDeviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'viperConnectDeviceId' for field 'viperConnectDeviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.viperConnectDeviceId = extra as String
        // Optional: the screen lists the devices to delete one unless told to confirm.
        extra = finder.getExtra(source, "action")
        // When no action extra is present, the field keeps whatever value it already had.
        if (extra != null) {
            target.action = extra as Int
        }
    }
}
