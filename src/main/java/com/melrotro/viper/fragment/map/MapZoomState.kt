package com.melrotro.viper.fragment.map

/**
 * Represents the different available map zoom levels
 */
enum class MapZoomState {

    /**
     * Map is showing only the user location
     */
    ON_USER,

    /**
     * Map is showing user and vehicle locations
     */
    USER_AND_VEHICLE,

    /**
     * Map is zoomed on the vehicle location
     */
    ON_VEHICLE,

    /**
     * Map is not zoomed on any object
     */
    OTHER
}
