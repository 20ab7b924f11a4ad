/*
 * Motion states: click, none, swipe down or swipe up.
 */
package com.melrotro.viper.utils

enum class MotionType {
	CLICKED,
	NONE,
	SWIPED_DOWN,
	SWIPED_UP
}
