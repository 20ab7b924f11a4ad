/*
 * Tints a drawable with a color resource, wrapping it with DrawableCompat below Lollipop. It
 * mutates before tinting so the tint doesn't spread to other drawables sharing the same state, and
 * returns the result, which may be a wrapper rather than the receiver.
 */
package com.melrotro.viper.utils.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat

fun Drawable.setTintCompat(context: Context, @ColorRes color: Int): Drawable {

    val wrappedDrawable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) DrawableCompat.wrap(this) else this
    val wrappedAndTintedDrawable = wrappedDrawable.mutate()

    DrawableCompat.setTint(wrappedAndTintedDrawable, ContextCompat.getColor(context, color))
    return wrappedAndTintedDrawable
}
