/*
 * Copies intent extras into a LinkVehicleActivity's fields through a Dart.Finder reading from
 * source. Only deviceId is required, and its absence throws; the other four are copied only when
 * present, so a missing one leaves the field at the value the activity declares.
 */
package com.melrotro.viper.activity

import com.f2prateek.dart.Dart

object `LinkVehicleActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: LinkVehicleActivity, source: Any) {
        val view = source
        var extra: Any?
        extra = finder.getExtra(view, "deviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        // The casts are unchecked at runtime, so an extra stored under the right key with another
        // type throws ClassCastException here.
        target.deviceId = extra as String
        extra = finder.getExtra(view, "newVehicle")
        if (extra != null) {
            target.newVehicle = extra as Boolean
        }
        extra = finder.getExtra(view, "isViperConnect")
        if (extra != null) {
            target.isViperConnect = extra as Boolean
        }
        extra = finder.getExtra(view, "isViperConnectNewInstall")
        if (extra != null) {
            target.isViperConnectNewInstall = extra as Boolean
        }
        extra = finder.getExtra(view, "ds4NameFilter")
        if (extra != null) {
            target.ds4NameFilter = extra as String
        }
    }
}
