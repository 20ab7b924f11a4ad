/*
 * Applies a fixed UI setup to a GoogleMap: gestures and zoom controls on; the my-location layer,
 * its button and the compass off.
 */
package com.melrotro.viper.utils.maps

import com.google.android.gms.maps.GoogleMap

fun GoogleMap.defaultSetup() {
    uiSettings.run {
        setAllGesturesEnabled(true)
        isMyLocationButtonEnabled = false
    }
    isMyLocationEnabled = false

    uiSettings.run {
        isZoomControlsEnabled = true
        isCompassEnabled = false
    }
}
