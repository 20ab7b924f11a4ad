/*
 * Copies launch extras into the matching fields of a ViperConnectInstallationActivity, using a
 * Dart finder that reads from the given source. Each extra is looked up by its string key, cast to
 * the field's type and assigned only when present. An absent extra leaves the field's default
 * untouched. The keys must match the ones written by the intent builder.
 */
package com.melrotro.viper.activity.viperConnect

import com.f2prateek.dart.Dart
import com.melrotro.viper.model.ViperConnectUsage

object `ViperConnectInstallationActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: ViperConnectInstallationActivity, source: Any?) {
        val extra = finder.getExtra(source, "firstFragment")
        if (extra != null) {
            // An extra that is present but has the wrong type throws ClassCastException here
            // rather than being skipped.
            target.firstFragment = extra as String
        }
        val viperConnectDeviceId = finder.getExtra(source, "viperConnectDeviceId")
        if (viperConnectDeviceId != null) {
            target.viperConnectDeviceId = viperConnectDeviceId as String
        }
        val ds4DeviceId = finder.getExtra(source, "ds4DeviceId")
        if (ds4DeviceId != null) {
            target.ds4DeviceId = ds4DeviceId as String
        }
        val usage = finder.getExtra(source, "usage")
        if (usage != null) {
            target.usage = usage as ViperConnectUsage
        }
        val ds4MacAddress = finder.getExtra(source, "ds4MacAddress")
        if (ds4MacAddress != null) {
            target.ds4MacAddress = ds4MacAddress as String
        }
        val ds4Name = finder.getExtra(source, "ds4Name")
        if (ds4Name != null) {
            target.ds4Name = ds4Name as String
        }
        val ds4UnlinkedDevices = finder.getExtra(source, "ds4UnlinkedDevices")
        if (ds4UnlinkedDevices != null) {
            target.ds4UnlinkedDevices = ds4UnlinkedDevices as Array<String>
        }
        val isNewConnectionFromVehicleSettings = finder.getExtra(source, "isNewConnectionFromVehicleSettings")
        if (isNewConnectionFromVehicleSettings != null) {
            // A missing flag leaves isNewConnectionFromVehicleSettings at false, its default in
            // the activity.
            target.isNewConnectionFromVehicleSettings = isNewConnectionFromVehicleSettings as Boolean
        }
    }
}
