/*
 * Shows one vehicle model's name and passes the bound VehicleModel to itemClick when the name text
 * is tapped.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.melrotro.viper.R
import com.melrotro.viper.model.VehicleModel

class ModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemClick: ((VehicleModel) -> Unit)? = null
    private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
    /**
     * This holds a default VehicleModel until the first bind, so an early tap reports that
     * default.
     */
    private var _currentModel = VehicleModel()

    init {
        nameTextView.setOnClickListener {
            itemClick?.invoke(_currentModel)
        }
    }

    fun bind(model: VehicleModel) {
        _currentModel = model
        nameTextView.text = model.modelName
    }
}
