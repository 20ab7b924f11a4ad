/*
 * Lists vehicle models, and a tap on a row's name reaches itemClick with that row's VehicleModel.
 * setData clears items and copies in the given array. getItemCount and onBindViewHolder read items
 * directly.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrotro.viper.R
import com.melrotro.viper.model.VehicleModel

class ModelRecyclerViewAdapter : RecyclerView.Adapter<ModelViewHolder>() {
    var itemClick: ((VehicleModel) -> Unit)? = null
    var items = mutableListOf<VehicleModel>()

    fun setData(models: Array<VehicleModel>) {
        items.clear()
        items.addAll(models)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_model, parent, false).let {
            ModelViewHolder(it)
        }.apply {
            // This lambda looks up the adapter's itemClick on each tap, so replacing that listener
            // later takes effect for existing rows.
            itemClick = { model ->
                this@ModelRecyclerViewAdapter.itemClick?.invoke(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
