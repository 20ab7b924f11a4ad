package com.melrotro.viper.screen.pairing

import android.support.v4.view.ViewPager
import android.view.View

private const val MIN_SCALE = 0.85f
/**
 * Alpha reached at MIN_SCALE; a scale of 1 gives alpha 1.
 */
private const val MIN_ALPHA = 0.5f

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        // position is the page offset in page widths: 0 centred, -1 one page left, 1 one page
        // right.
        if (position < -1) {
            // This page is way off-screen to the left.
            view.alpha = 0f

        } else if (position <= 1) {
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))
            // Example: position 0.5 clamps scaleFactor to 0.85, so each margin is 7.5% of the
            // dimension and alpha falls to 0.5.
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2

            view.translationX = when {
                position < 0 -> horzMargin - vertMargin / 2f
                else -> -horzMargin + vertMargin / 2f
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Fade the page relative to its size.
            view.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)

        } else {
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
