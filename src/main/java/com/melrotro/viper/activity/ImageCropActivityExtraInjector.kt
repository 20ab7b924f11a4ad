/*
 * Copies the fileName and hasExistingPicture extras from a Dart finder source into an
 * ImageCropActivity. Both extras are required: a null lookup throws IllegalStateException naming
 * the key. A value of the wrong type throws ClassCastException at the cast.
 */
package com.melrotro.viper.activity

import com.f2prateek.dart.Dart

class `ImageCropActivity$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: ImageCropActivity, source: Any) {
            val extra1 = finder.getExtra(source, "fileName")
            if (extra1 == null) {
                throw IllegalStateException("Required extra with key 'fileName' for field 'fileName' was not found. If this extra is optional add '@Nullable' annotation.")
            } else {
                target.fileName = extra1 as String
            }
            val extra2 = finder.getExtra(source, "hasExistingPicture")
            // Only a null lookup fails here, so a stored false still passes.
            if (extra2 == null) {
                throw IllegalStateException("Required extra with key 'hasExistingPicture' for field 'hasExistingPicture' was not found. If this extra is optional add '@Nullable' annotation.")
            } else {
                target.hasExistingPicture = extra2 as Boolean
            }
        }
    }
}
