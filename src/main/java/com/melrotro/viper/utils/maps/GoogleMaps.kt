/*
 * Holds one shared map zoom level, 10, as a Float.
 */
package com.melrotro.viper.utils.maps

object GoogleMaps {
    val ZOOM_LEVEL = 10f
}
