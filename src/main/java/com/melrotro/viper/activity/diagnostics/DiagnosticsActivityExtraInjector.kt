/*
 * Sets DiagnosticsActivity.deviceId from source through the finder. It throws
 * IllegalStateException when the key is absent and ClassCastException when the value is not a
 * String.
 */
package com.melrotro.viper.activity.diagnostics

import com.f2prateek.dart.Dart

// Copies the intent extras into the activity's fields.
object `DiagnosticsActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: DiagnosticsActivity, source: Any) {
        val extra: Any? = finder.getExtra(source, "deviceId")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
        } else {
            target.deviceId = extra as String
        }
    }
}
