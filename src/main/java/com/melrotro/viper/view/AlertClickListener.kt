/*
 * Callbacks an alert row raises: a toggle request, or a first-time setup request.
 */
package com.melrotro.viper.view

interface AlertClickListener {
    fun onToggleStateChange(isChecked: Boolean)
    fun onFirstSetup()
}
