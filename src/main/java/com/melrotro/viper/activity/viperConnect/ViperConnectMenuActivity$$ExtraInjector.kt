/*
 * Copies the deviceId extra into ViperConnectMenuActivity.deviceId, cast to String; a value of
 * another type throws ClassCastException.
 */
package com.melrotro.viper.activity.viperConnect

import com.f2prateek.dart.Dart

object `ViperConnectMenuActivity$$ExtraInjector` {
    /**
     * A missing extra leaves deviceId null.
     */
    @JvmStatic
    fun inject(finder: Dart.Finder, target: ViperConnectMenuActivity, source: Any?) {
        val deviceId = finder.getExtra(source, "deviceId")
        if (deviceId != null) {
            target.deviceId = deviceId as String
        }
    }
}
