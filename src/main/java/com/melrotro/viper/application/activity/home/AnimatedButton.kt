/*
 * Lets callers start a button's animation and stop it with a success flag.
 */
package com.melrotro.viper.application.activity.home

interface AnimatedButton {
    fun startAnimation()
    fun stopAnimation(success: Boolean)
}
