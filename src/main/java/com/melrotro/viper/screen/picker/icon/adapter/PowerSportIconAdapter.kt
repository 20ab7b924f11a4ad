/*
 * Binds PowerSportVehicleType items to icon cells and highlights the one matching
 * selectedIconAdapterPosition. Each bind ends with a position-based select after the base binding.
 * Icon clicks pass the item's enum ordinal to onImageClickListener.
 */
package com.melrotro.viper.screen.picker.icon.adapter

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrotro.viper.model.PowerSportVehicleType

class PowerSportIconAdapter(
        @LayoutRes
        layoutResourceId: Int,
        items: List<PowerSportVehicleType>,
        private val onImageClickListener: (Int) -> Unit
) : BaseQuickAdapter<PowerSportVehicleType, PowerSportIconViewHolder>(layoutResourceId, items) {

    /**
     * Starts at 0, so the first icon is highlighted. Every assignment rebinds all rows, which
     * clears the previous highlight.
     */
    var selectedIconAdapterPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(viewHolder: PowerSportIconViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        select(viewHolder, position)
    }

    override fun convert(viewHolder: PowerSportIconViewHolder, item: PowerSportVehicleType) {
        with(viewHolder) {
            // The listener receives the enum ordinal, not the adapter position.
            imageView!!.setOnClickListener({ onImageClickListener(item.ordinal) })
            setImage(item.locationButtonResourceId)
        }
        select(viewHolder, item.ordinal)
    }

    private fun select(viewHolder: PowerSportIconViewHolder, position: Int) {
        if(position == selectedIconAdapterPosition) {
            viewHolder.select()
        } else {
            viewHolder.deselect()
        }
    }
}
