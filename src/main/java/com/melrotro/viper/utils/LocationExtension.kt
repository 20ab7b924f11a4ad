/*
 * Context extensions that report whether device location is on. From Android P the location
 * manager's single switch decides; on earlier versions an enabled GPS or network provider is
 * enough.
 */
package com.melrotro.viper.utils

import android.content.Context
import android.location.LocationManager
import android.os.Build

fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

fun Context.isLocationDisabled() = !isLocationEnabled()
