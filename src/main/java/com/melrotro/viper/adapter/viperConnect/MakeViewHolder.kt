/*
 * Shows one vehicle make's name and reports the bound VehicleMake through itemClick when the name
 * text is tapped.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.melrotro.viper.R
import com.melrotro.viper.model.VehicleMake

class MakeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemClick: ((VehicleMake) -> Unit)? = null
    private val nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
    /**
     * This starts as a default VehicleMake, so a tap before bind passes that default instead of
     * failing.
     */
    private var currentMake = VehicleMake()

    init {
        nameTextView.setOnClickListener {
            itemClick?.invoke(currentMake)
        }
    }

    fun bind(model: VehicleMake) {
        currentMake = model
        nameTextView.text = model.makeName
    }
}
