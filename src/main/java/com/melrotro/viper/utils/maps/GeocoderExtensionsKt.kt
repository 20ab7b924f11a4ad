/*
 * Reverse-geocodes a coordinate to one string. The Geocoder is asked for at most one match, and
 * that address's lines are joined with a trailing space after each. The LatLng overload only
 * unpacks into the other.
 */
@file:JvmName("GeocoderExtensionsKt")

package com.melrotro.viper.utils.maps

import android.location.Geocoder

import com.google.android.gms.maps.model.LatLng

import java.io.IOException

import timber.log.Timber

fun Geocoder.getFirstAddress(position: LatLng): String? {
    return getFirstAddress(position.latitude, position.longitude)
}

fun Geocoder.getFirstAddress(latitude: Double, longitude: Double): String? {
    try {
        val addresses = getFromLocation(latitude, longitude, 1)
        if (!addresses.isNullOrEmpty()) {
            val returnAddress = StringBuilder("")
            addresses[0].run {
                val maxIndex = this.maxAddressLineIndex
                // With no address lines the result is an empty string rather than null.
                if (maxIndex >= 0) {
                    for (i in 0..maxIndex) {
                        returnAddress.append(this.getAddressLine(i)).append(" ")
                    }
                }
            }

            return returnAddress.toString()
        }
    } catch (e: IOException) {
        Timber.e(e)
    }
    return null
}
