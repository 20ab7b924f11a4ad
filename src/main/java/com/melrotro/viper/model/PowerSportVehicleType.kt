/*
 * Lists the vehicle kinds, each with a numeric id and two drawable resource ids. @Parcel lets
 * Parceler move a value between components through the generated wrapper. fromId and fromId2 both
 * look up constants by id. The ids run 0 through 8 with no duplicates.
 */
package com.melrotro.viper.model

import com.melrotro.viper.R
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
enum class PowerSportVehicleType @ParcelConstructor constructor(val id: Int, val markerResourceId: Int, val locationButtonResourceId: Int) {
    CAR(0, R.drawable.ic_car, R.drawable.ic_power_sport_car_front_view),
    SIDE_BY_SIDE(1, R.drawable.ic_power_sport_utv_top_view, R.drawable.ic_power_sport_utv_side_view),
    CLASSIC_CAR(2, R.drawable.ic_power_sport_classic_car_top_view, R.drawable.ic_power_sport_classic_car_side_view),
    MOTORCYCLE(3, R.drawable.ic_power_sport_bike_top_view, R.drawable.ic_power_sport_bike_side_view),
    ALL_TERRAIN_VEHICLE(4, R.drawable.ic_power_sport_atv_top_view, R.drawable.ic_power_sport_atv_side_view),
    SNOW_MOBILE(5, R.drawable.ic_power_sport_skidoo_top_view, R.drawable.ic_power_sport_skidoo_side_view),
    RECREATIONAL_VEHICLE(6, R.drawable.ic_power_sport_rv_top_view, R.drawable.ic_power_sport_rv_side_view),
    BOAT(7, R.drawable.ic_power_sport_boat_top_view, R.drawable.ic_power_sport_boat_side_view),
    JETSKI(8, R.drawable.ic_power_sport_jetski_top_view, R.drawable.ic_power_sport_jetski_side_view);

    companion object {
        /**
         * Rebuilds the id map on every call and then looks up the id. For example, fromId(3) gives
         * MOTORCYCLE and fromId(9) gives null.
         */
        fun fromId(id: Int): PowerSportVehicleType? {
            val map: MutableMap<Int, PowerSportVehicleType> = mutableMapOf()
            for (psvt: PowerSportVehicleType in values()) {
                map[psvt.id] = psvt
            }
            return map[id]
        }

        /**
         * Collects every constant with this id; with unique ids the list holds one element, or
         * none for an unknown id.
         */
        fun fromId2(id: Int): List<PowerSportVehicleType> {
            val vts = mutableListOf<PowerSportVehicleType>()
            for (psvt: PowerSportVehicleType in values()) {
                if (psvt.id == id) vts.add(psvt)
            }
            return vts
        }
    }


}
