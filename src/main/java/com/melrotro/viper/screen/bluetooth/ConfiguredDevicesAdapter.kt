/*
 * Turns a TrustedDevices set into a flat RecyclerView list of section headers and device rows,
 * built once in the constructor and never changed afterwards. getItemViewType tells headers from
 * devices by item type, onCreateViewHolder inflates the matching row layout, and onBindViewHolder
 * styles the row. The phone matching selfDevice is highlighted and has no delete button. Other
 * rows get a check icon when their name equals viperConnectName, and a trash button wired to
 * deleteListener.
 */
package com.melrotro.viper.screen.bluetooth

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import co.renrorio.directardware.ngmm.security.PhoneId
import co.renrorio.directardware.ngmm.whitelist.TrustedDevice
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices
import com.melrotro.viper.R
import com.melrotro.viper.utils.image.setTintCompat

/**
 * viperConnectName and deleteListener may be null; a null listener hides every delete button.
 */
class ConfiguredDevicesAdapter(
    private val context: Context,
    private val configuredDevices: TrustedDevices,
    private val selfDevice: PhoneId,
    private val viperConnectName: String?,
    private val deleteListener: DeleteListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Marker type shared by header and device rows so both fit in one list; the concrete interface
     * decides the view type.
     */
    interface Item

    /**
     * Filled only in init, so positions stay fixed and no change notifications are needed.
     */
    private val list: MutableList<Item> = mutableListOf()

    interface HeaderItem : Item {
        val header: String
    }

    private fun getHeader(text: String): HeaderItem {
        return object : HeaderItem {
            override val header: String
                get() = text
        }
    }

    interface DeviceItem : Item {
        val device: TrustedDevice

        fun isSelfDevice(): Boolean
    }

    /**
     * The returned item reads the adapter's selfDevice each time isSelfDevice is called.
     */
    private fun getDevice(trustedDevice: TrustedDevice): DeviceItem {
        return object : DeviceItem {

            override val device: TrustedDevice
                get() = trustedDevice

            /**
             * Uses equals (Kotlin ==) on the phone IDs.
             */
            override fun isSelfDevice(): Boolean = trustedDevice.phoneId == selfDevice

        }
    }

    init {
        // Build the list of items that need to be shown.
        if (configuredDevices.hasPrimaryDevice()) {
            // The header text is the primary string formatted with the phone string as its
            // argument.
            val primary = context.getString(R.string.primary, context.getString(R.string.phone))
            list.add(getHeader(primary))
            list.add(getDevice(configuredDevices.primary.get()))
        }
        if (configuredDevices.hasSecondaryDevices()) {
            val secondary =
                context.getString(R.string.secondary, context.getString(R.string.phone))
            list.add(getHeader(secondary))

            // Empty secondary slots are skipped, so later slots move up without leaving gaps.
            if (configuredDevices.secondaryOne.isPresent) {
                list.add(getDevice(configuredDevices.secondaryOne.get()))
            }
            if (configuredDevices.secondaryTwo.isPresent) {
                list.add(getDevice(configuredDevices.secondaryTwo.get()))
            }
            if (configuredDevices.secondaryThree.isPresent) {
                list.add(getDevice(configuredDevices.secondaryThree.get()))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_configured_device_header, parent, false)
            ConfiguredDeviceHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_configured_device, parent, false)
            ConfiguredDeviceViewHolder(view)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // Anything that is not a HeaderItem is treated as a device row.
        return if (item is HeaderItem) VIEW_TYPE_HEADER else VIEW_TYPE_DEVICE
    }

    /**
     * Holders are recycled between self and other device rows, which is why the non-self branch
     * resets the text color, both backgrounds, the drawables and the button visibility.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (item is HeaderItem) {
            val header = holder as ConfiguredDeviceHeaderViewHolder
            header.header.text = item.header
        } else if (item is DeviceItem) {
            val device = item.device
            val configuredDevice = holder as ConfiguredDeviceViewHolder
            // The current phone gets the accent background, white text, a leading phone icon and
            // no delete button.
            if (item.isSelfDevice()) {
                configuredDevice.container.background =
                        ColorDrawable(ContextCompat.getColor(context, R.color.accent_color))

                configuredDevice.configuredDevice.text = context.getString(
                    R.string.trusted_devices_current_telephone_name_format,
                    device.displayName
                )
                configuredDevice.configuredDevice.setTextColor(Color.WHITE)
                configuredDevice.configuredDevice.setCompoundDrawablesWithIntrinsicBounds(
                        phoneIcon, null, null, null
                )
                removeDeleteOption(configuredDevice.deleteDevice)
            } else {
                configuredDevice.configuredDevice.text = device.displayName
                configuredDevice.configuredDevice.setTextColor(Color.BLACK)
                configuredDevice.container.background = ColorDrawable(Color.WHITE)
                configuredDevice.configuredDevice.background = ColorDrawable(Color.WHITE)
                // A null or empty viperConnectName never marks a row; otherwise only a row whose
                // displayName equals it exactly gets the trailing check icon.
                if (!TextUtils.isEmpty(viperConnectName) && viperConnectName == device.displayName) {
                    configuredDevice.configuredDevice.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, checkIcon, null
                    )
                } else {
                    configuredDevice.configuredDevice.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null
                    )
                }
                // Peripheral devices get no delete button, and neither does any device when no
                // listener was given.
                if (!device.isPeripheral && deleteListener != null) {
                    addDeleteOption(configuredDevice.deleteDevice, device)
                } else {
                    removeDeleteOption(configuredDevice.deleteDevice)
                }
            }
        }
    }

    private fun addDeleteOption(deleteButton: Button, trustedDevice: TrustedDevice) {
        // Checking the val here lets the click handler call deleteListener without a null-safe
        // call.
        if (deleteListener != null) {
            deleteButton.visibility = View.VISIBLE
            deleteButton.background = trashIcon
            // Replaces any listener from an earlier bind, so a click deletes the device bound
            // last.
            deleteButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    deleteListener.delete(trustedDevice)
                }
            })
        }
    }

    private fun removeDeleteOption(deleteButton: Button) {
        // Hides the button but leaves its click listener in place.
        deleteButton.visibility = View.GONE
    }

    companion object {
        /**
         * The values returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_DEVICE = 1
    }

    // region Icons
    private val phoneIcon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_telephone)!!
    /**
     * These icons are declared after init, so they are set after the list is built; only
     * onBindViewHolder reads them, once construction is done. Each !! throws if its drawable
     * cannot be loaded.
     */
    private val trashIcon: Drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_action_delete)!!
                    .setTintCompat(context, android.R.color.darker_gray)
    private val checkIcon: Drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_check_blue)!!
                    .setTintCompat(context, android.R.color.holo_green_dark)
    // endregion
}
