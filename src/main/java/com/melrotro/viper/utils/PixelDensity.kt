package com.melrotro.viper.utils

import android.content.Context
import android.util.TypedValue

object PixelDensity {

    /**
     * Takes a size in density-independent pixels and returns it in pixels for this screen, e.g.
     * 40 gives 80 on an xhdpi (2.0) screen.
     */
    fun pixelToPixelIndependent(context: Context, pixel: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel.toFloat(), context.resources.displayMetrics)
    }
}
