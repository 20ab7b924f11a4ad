/*
 * Holds a section-header row in the configured devices list.
 */
package com.melrotro.viper.screen.bluetooth

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

class ConfiguredDeviceHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws if the row's root view is not a TextView.
     */
    val header: TextView = itemView as TextView
}
