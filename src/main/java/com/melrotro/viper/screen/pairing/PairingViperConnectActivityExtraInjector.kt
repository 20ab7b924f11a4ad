/*
 * Fills the pairing activity's two id fields from the launching intent. Both are required and read
 * in order. A missing one throws IllegalStateException naming its key; if the second is missing,
 * the first is already assigned. A value that is not a String fails its cast.
 */
package com.melrotro.viper.screen.pairing

import com.f2prateek.dart.Dart

// Copies the intent extras into the activity's fields.
object `PairingViperConnectActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: PairingViperConnectActivity, source: Any) {
        var extra: Any? = finder.getExtra(source, "bluetoothDeviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'bluetoothDeviceId' for field 'bluetoothDeviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.bluetoothDeviceId = extra as String
        extra = finder.getExtra(source, "viperConnectDeviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'viperConnectDeviceId' for field 'viperConnectDeviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.viperConnectDeviceId = extra as String
    }
}
