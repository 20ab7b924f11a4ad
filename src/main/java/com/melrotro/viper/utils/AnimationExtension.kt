/*
 * View extensions for two effects. The first is a rotation loaded from the rotate animation
 * resource, lasting one second by default. The second is a pop that sets the view to half size,
 * grows it to 1.5x over 300 ms, then settles it at normal size over another 300 ms.
 */
package com.melrotro.viper.utils

import android.animation.ObjectAnimator
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AnimationUtils

import com.melrotro.viper.R

private const val DEFAULT_DURATION: Long = 1_000
private const val INITIAL_ZOOM_SCALE = 0.5f
private const val FINAL_ZOOM_SCALE = 1.5f

fun View.showInfiniteRotationAnimation() = showInfiniteRotationAnimation(DEFAULT_DURATION)

fun View.showInfiniteRotationAnimation(duration: Long) {
	AnimationUtils.loadAnimation(context, R.anim.rotate).apply {
		// Replaces whatever duration the resource declares.
		this.duration = duration
		startAnimation(this)
	}
}

fun View.showScaleAnimation() {
	// Given view should be smaller than the original scale.
	scaleX = INITIAL_ZOOM_SCALE
	scaleY = INITIAL_ZOOM_SCALE

	// Initial zoom in animation.
	val zoomInScale = AnimatorSet().apply {
		playTogether(
			ObjectAnimator.ofFloat(this@showScaleAnimation, View.SCALE_X, INITIAL_ZOOM_SCALE, FINAL_ZOOM_SCALE),
			ObjectAnimator.ofFloat(this@showScaleAnimation, View.SCALE_Y, INITIAL_ZOOM_SCALE, FINAL_ZOOM_SCALE)
		)
		duration = 300
	}

	// Next zoom out animation.
	val zoomOutScale = AnimatorSet().apply {
		playTogether(
			ObjectAnimator.ofFloat(this@showScaleAnimation, View.SCALE_X, FINAL_ZOOM_SCALE, 1f),
			ObjectAnimator.ofFloat(this@showScaleAnimation, View.SCALE_Y, FINAL_ZOOM_SCALE, 1f)
		)
		duration = 300
	}

	// Execute animations.
	AnimatorSet().apply {
		// Zoom-out starts only after zoom-in ends, so the effect lasts 600 ms and finishes at
		// scale 1.
		playSequentially(zoomInScale, zoomOutScale)
		start()
	}
}
