/*
 * Holds an icon cell's selection marker and image view, and switches them between selected and
 * deselected looks. setImage must run before select or deselect, because configureView reloads the
 * drawable from the stored drawableRes.
 */
package com.melrotro.viper.screen.picker.icon.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.melrotro.viper.R

class PowerSportIconViewHolder(val view: View) : BaseViewHolder(view) {

    private val selectedMarker: View
    val imageView: View
    @DrawableRes
    private var drawableRes: Int = 0

    init {
        selectedMarker = view.findViewById(R.id.icon_picker_selected_marker)
        imageView = view.findViewById(R.id.icon_picker_item_image_view)
    }

    fun select() {
        configureView(View.VISIBLE, Color.WHITE)
    }

    fun deselect() {
        configureView(View.GONE, Color.DKGRAY)
    }

    fun setImage(@DrawableRes drawableRes: Int) {
        this.drawableRes = drawableRes
        imageView!!.background = ContextCompat.getDrawable(view.context, drawableRes)
    }

    private fun configureView(barVisibility: Int, iconColor: Int) {
        // Selected shows the marker and deselected removes it with GONE.
        selectedMarker.visibility = barVisibility

        // Reloads the resource saved by setImage and tints it white or dark gray. SRC_ATOP colors
        // only where the icon is opaque.
        val drawable = ContextCompat.getDrawable(view.context, this.drawableRes)
        if (drawable != null) drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        imageView!!.background = drawable
    }
}
