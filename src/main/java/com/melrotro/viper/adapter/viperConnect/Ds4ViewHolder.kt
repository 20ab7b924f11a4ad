/*
 * Shows one row of the device list. bind writes the device's broadcast name and shows the check
 * image only for the selected model. A tap on the name text reports the last bound model through
 * itemClick, which the adapter sets when it creates the holder.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.melrotro.viper.R

class Ds4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemClick: ((Ds4RecyclerViewAdapter.Ds4Model) -> Unit)? = null
    private val nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
    private val selectedImageView = itemView.findViewById<AppCompatImageView>(R.id.selectedImageView)
    /**
     * This is assigned only in bind, so a tap before the first bind would throw.
     */
    private lateinit var currentModel: Ds4RecyclerViewAdapter.Ds4Model

    init {
        nameTextView.setOnClickListener {
            itemClick?.invoke(currentModel)
        }
    }

    fun bind(model: Ds4RecyclerViewAdapter.Ds4Model) {
        currentModel = model

        nameTextView.text = model.device.broadcastName
        selectedImageView.visibility = if (model.selected) View.VISIBLE else View.GONE
    }
}
