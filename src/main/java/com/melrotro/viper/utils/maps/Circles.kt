/*
 * Builds map circle options with a zero-width stroke, so only the fill color shows, at the given
 * center and radius in meters.
 */
package com.melrotro.viper.utils.maps

import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

object Circles {
    fun getSmartFenceCircleOptions(fillColor: Int, center: LatLng, radiusInMeters: Double): CircleOptions {
        return CircleOptions()
                .fillColor(fillColor)
                .strokeWidth(0F)
                .center(center)
                .radius(radiusInMeters)
    }
}
