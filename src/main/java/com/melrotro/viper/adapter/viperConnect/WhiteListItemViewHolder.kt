/*
 * Binds one trusted-device row in the white list, and is created and bound by
 * WhiteListRecyclerViewAdapter for each non-header position. Each call to bind sets the
 * background, the leading icon, the action button and the name, so a recycled holder keeps nothing
 * from its previous item.
 */
package com.melrotro.viper.adapter.viperConnect

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice

import com.melrotro.viper.R
import com.melrotro.viper.fragment.whitelist.TrustedDeviceItem

class WhiteListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val name = itemView.findViewById(R.id.nameTextView) as TextView
    private val action = itemView.findViewById(R.id.actionImageView) as ImageView

    fun bind(trustedDeviceItem: TrustedDeviceItem, actionViewDelegate: (View, TrustedDevice) -> Unit) {
        // Both branches set the background and the drawable, because a recycled row may still show
        // the highlight from an earlier current-phone item.
        if (trustedDeviceItem.isCurrentPhone) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.accent_color))
            name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_telephone, 0, 0, 0)
        } else {
            itemView.setBackgroundColor(Color.WHITE)
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (trustedDeviceItem.isActionEnabled) {
            action.setOnClickListener {
                actionViewDelegate(it, trustedDeviceItem.trustedDevice)
            }
            action.visibility = View.VISIBLE
        } else {
            // An empty listener replaces the one left by an earlier enabled binding, so a recycled
            // row can no longer fire the delegate for another device.
            action.setOnClickListener {  }
            // INVISIBLE, unlike GONE, keeps the button's space in the layout, so names stay
            // aligned across rows.
            action.visibility = View.INVISIBLE
        }
        name.text = trustedDeviceItem.trustedDevice.displayName
    }
}
