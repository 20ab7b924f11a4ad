/*
 * Holds one compile-time string constant, usable where a constant expression is required.
 */
package com.melrotro.viper.constants

object ViperConnectInstallationExtras {
    const val EXTRA_POP_TO_SCREEN = "extra_pop_to_screen"
}
