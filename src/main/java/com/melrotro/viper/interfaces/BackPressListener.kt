package com.melrotro.viper.interfaces

/**
 * Listener notified when the back button is pressed.
 */
interface BackPressListener {
    /**
     * Override this method to prevent back press.
     * @return True if handled (don't let back press go any further), false to let the [super] happen
     */
    fun onBackPress(): Boolean
}
