/*
 * Lists vehicle makes and passes a tap on a row's name to itemClick as that row's VehicleMake.
 * setData replaces the contents of items in place. The row count and the bound data come straight
 * from items.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrotro.viper.R
import com.melrotro.viper.model.VehicleMake

class MakeRecyclerViewAdapter : RecyclerView.Adapter<MakeViewHolder>() {
    var itemClick: ((VehicleMake) -> Unit)? = null
    var items = mutableListOf<VehicleMake>()


    fun setData(makes: Array<VehicleMake>) {
        items.clear()
        items.addAll(makes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MakeViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_make, parent, false).let {
            MakeViewHolder(it)
        }.apply {
            // The adapter's itemClick is read at tap time, so a listener assigned after the
            // holders exist is still used.
            itemClick = { make ->
                this@MakeRecyclerViewAdapter.itemClick?.invoke(make)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MakeViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
