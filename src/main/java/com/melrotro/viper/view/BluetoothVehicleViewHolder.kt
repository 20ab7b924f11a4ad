/*
 * A RecyclerView holder that looks up a row's description text view and circular image once, when
 * it is constructed.
 */
package com.melrotro.viper.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.melrotro.viper.R
import com.pkmmte.view.CircularImageView

class BluetoothVehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemContainer: View
    val vehicleDescription: TextView
    val vehicleImage: CircularImageView

    init {
        itemContainer = itemView
        // `!!` throws NullPointerException right away if the inflated layout lacks either view id.
        vehicleDescription = (itemView.findViewById<View>(R.id.bluetooth_vehicle) as TextView?)!!
        vehicleImage = (itemView.findViewById<View>(R.id.vehicle_circular_image_view) as CircularImageView?)!!
    }
}
