/*
 * Maps a fixed set of color resources to packed ARGB integers. Every public accessor goes through
 * one private helper that calls ContextCompat.getColor with the injected Context.
 */
package com.melrotro.viper

import android.content.Context
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through the injection graph, so every caller resolves colors through the
 * same Context.
 */
@Singleton
class ColorProvider @Inject
constructor(val context: Context) {
    // An id that is not a color resource makes getColor throw Resources.NotFoundException instead
    // of returning a default.
    private fun provide(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    fun white(): Int {
        return provide(android.R.color.white)
    }

    fun black(): Int {
        return provide(android.R.color.black)
    }

    fun gray(): Int {
        return provide(R.color.gray_edittext)
    }

    fun whiteText(): Int {
        return provide(R.color.white_text)
    }

    fun transparent(): Int {
        return provide(android.R.color.transparent)
    }

    fun subTitleColor(): Int {
        return provide(R.color.subtitle_map_view)
    }

    fun menuSelectedColor(): Int {
        return provide(R.color.menu_selected_branded)
    }

    fun blueBluetooth(): Int {
        return provide(R.color.blue_bluetooth)
    }
}
