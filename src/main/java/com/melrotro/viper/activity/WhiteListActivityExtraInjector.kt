/*
 * Reads each key from source through the finder and assigns it to WhiteListActivity, failing fast
 * only on the required whiteListType.
 */
package com.melrotro.viper.activity

import com.f2prateek.dart.Dart

// Copies the intent extras into the activity's fields.
object `WhiteListActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: WhiteListActivity, source: Any) {
        var extra: Any? = finder.getExtra(source, "whiteListType")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'whiteListType' for field 'whiteListType' was not found. If this extra is optional add '@Nullable' annotation.")
        } else {
            // Throws ClassCastException if the stored value is not a WhiteListType.
            target.whiteListType = extra as WhiteListType
        }
        extra = finder.getExtra(source, "vehicleDeviceId")
        // Optional keys are skipped when absent, leaving the field's default or uninitialized
        // state.
        if (extra != null) {
            target.vehicleDeviceId = extra as String
        }
        extra = finder.getExtra(source, "numberOfRowsRequired")
        if (extra != null) {
            target.numberOfRowsRequired = extra as Int
        }
    }
}
