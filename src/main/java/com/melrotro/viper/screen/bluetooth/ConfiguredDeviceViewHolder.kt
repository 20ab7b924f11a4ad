/*
 * Caches the label, delete button and root view of one device row so the adapter can restyle them
 * on each bind.
 */
package com.melrotro.viper.screen.bluetooth

import android.graphics.Color
import android.os.Build
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.melrotro.viper.R

class ConfiguredDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: View = itemView
    val configuredDevice: TextView = itemView.findViewById(R.id.configuredDevice) as TextView
    val deleteDevice: Button = itemView.findViewById(R.id.delete) as Button

    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Index 2 is the right-hand compound drawable; on releases before M it is tinted dark
            // gray once, when the holder is created.
            DrawableCompat.setTint(configuredDevice.compoundDrawables[2], Color.DKGRAY)
        }
    }
}
