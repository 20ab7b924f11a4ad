package com.melrotro.viper.interfaces

/**
 * Provides registration of [BackPressListener]s.
 */
interface BackPressProvider {
    /**
     * Register a back press listener
     * @param listener
     */
    fun registerBackPressListener(listener: BackPressListener)

    /**
     * Unregister a back press listener
     * @param listener
     */
    fun unregisterBackPressListener(listener: BackPressListener)
}
