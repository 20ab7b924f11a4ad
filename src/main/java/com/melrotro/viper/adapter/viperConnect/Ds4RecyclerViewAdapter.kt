/*
 * Shows a list of NgmmDeviceDescriptor entries in which at most one row is marked selected.
 * setData wraps each device in a Ds4Model and marks the first one. Each view holder reports taps
 * back to this adapter. The adapter passes the device on to its own itemClick, then moves the mark
 * and refreshes only the rows that changed. selectedDs4 reads the current mark.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrotro.viper.R
import com.melrotro.viper.ngmm.NgmmDeviceDescriptor

class Ds4RecyclerViewAdapter : RecyclerView.Adapter<Ds4ViewHolder>() {
    var itemClick: ((NgmmDeviceDescriptor) -> Unit)? = null
    private var items: MutableList<Ds4Model> = mutableListOf()

    /**
     * This is null only when the list is empty, because setData marks the first row and a tap
     * moves the mark rather than clearing it.
     */
    val selectedDs4: NgmmDeviceDescriptor?
        get() = items.firstOrNull { it.selected }?.device

    fun setData(devices: Array<NgmmDeviceDescriptor>) {
        items.clear()
        items.addAll(devices.map { Ds4Model(it) })
        if (items.isNotEmpty()) {
            items.first().selected = true
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Ds4ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_ds4, parent, false).let {
            Ds4ViewHolder(it)
        }.apply {
            // Example: rows A (selected), B and C, with a tap on C. A is cleared and row 0 is
            // refreshed, then C is marked and row 2 is refreshed. The fold's accumulator serves as
            // the row position. Ds4Model is a plain class, so the comparisons use identity.
            // Tapping the already selected row only refreshes it.
            itemClick = { ds4 ->
                this@Ds4RecyclerViewAdapter.itemClick?.invoke(ds4.device)
                // Clear the current selection and mark the clicked item as selected
                items.foldIndexed(0) {
                    index, acc, ds4Model ->
                    if (ds4Model.selected && ds4 != ds4Model) {
                        ds4Model.selected = false
                        notifyItemChanged(acc)
                    } else if (ds4 == ds4Model) {
                        ds4.selected = true
                        notifyItemChanged(acc)
                    }
                    acc + 1
                }
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Ds4ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class Ds4Model(val device: NgmmDeviceDescriptor) {
        var selected = false
    }
}
