/*
 * Flattens a list of trusted devices into one RecyclerView list of section titles (Strings)
 * followed by the devices in that section. setItems builds that mixed list. getItemViewType tells
 * the two kinds apart by checking whether an entry is a String. onCreateViewHolder and
 * onBindViewHolder use that type to pick the header holder or the device holder and to cast the
 * entry. The caller's action delegate is passed on to every device row.
 */
package com.melrotro.viper.adapter.viperConnect

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice

import com.melrotro.viper.R
import com.melrotro.viper.fragment.whitelist.TrustedDeviceItem

class WhiteListRecyclerViewAdapter(private val context: Context,
                                   @LayoutRes private var listItemLayout: Int,
                                   private val actionDelegate: (View, TrustedDevice) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the list exactly as it was passed in, ungrouped. Reading it through getTrustedDevices
     * before the first setItems throws, because the property is lateinit.
     */
    private lateinit var trustedDevices: List<TrustedDeviceItem>
    /**
     * Holds the section-title Strings and the TrustedDeviceItems in display order. The String
     * check in getItemViewType depends on titles being the only Strings in this list.
     */
    private val _allItems = mutableListOf<Any>()

    fun getTrustedDevices(): List<TrustedDeviceItem> = trustedDevices

    /**
     * Builds three sections in a fixed order: primary non-peripheral, secondary non-peripheral,
     * then peripheral. Each is sorted by display name, and a section's title is added only if it
     * has at least one device. For example, primary A, secondary C and B, and peripheral P give
     * [primary title, A, secondary title, B, C, peripherals title, P], so getItemCount is 7. A
     * device that is neither primary, secondary nor peripheral is not shown.
     */
    fun setItems(trustedDevices: List<TrustedDeviceItem>) {
        this.trustedDevices = trustedDevices

        // Clearing first lets a new call replace the previous rows instead of appending to them.
        _allItems.clear()

        if (trustedDevices.any { it.trustedDevice.isPrimary && !it.trustedDevice.isPeripheral }) {
            _allItems.add(context.getString(R.string.primary_phone))
            _allItems.addAll(trustedDevices.filter { it.trustedDevice.isPrimary && !it.trustedDevice.isPeripheral }
                    .sortedBy { it.trustedDevice.displayName })
        }

        if (trustedDevices.any { it.trustedDevice.isSecondary && !it.trustedDevice.isPeripheral }) {
            val secondaryString = context.getString(R.string.secondary, context.getString(R.string.devices))
            _allItems.add(secondaryString)
            _allItems.addAll(trustedDevices.filter { it.trustedDevice.isSecondary && !it.trustedDevice.isPeripheral }
                    .sortedBy { it.trustedDevice.displayName })
        }

        if (trustedDevices.any { it.trustedDevice.isPeripheral }) {
            _allItems.add(context.getString(R.string.peripherals))
            _allItems.addAll(trustedDevices.filter { it.trustedDevice.isPeripheral }
                    .sortedBy { it.trustedDevice.displayName })
        }
        // Rebuilding the whole list changes every position, so the whole data set is reported as
        // changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = _allItems.size

    override fun getItemViewType(position: Int) =
            if (_allItems[position] is String) {
                ITEM_VIEW_TYPE_HEADER
            } else {
                ITEM_VIEW_TYPE_DATA
            }

    /**
     * Header rows always use the fixed group layout, while device rows use the layout given to the
     * constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_HEADER) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_white_list_group, parent, false)
            WhiteListHeaderViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(listItemLayout, parent, false)
            WhiteListItemViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_HEADER) {
            val headerHolder = viewHolder as WhiteListHeaderViewHolder
            headerHolder.bind(_allItems[position] as String)
        } else {
            val itemHolder = viewHolder as WhiteListItemViewHolder
            itemHolder.bind(_allItems[position] as TrustedDeviceItem, actionDelegate)
        }
    }
}
