/*
 * Parses an install-type string case-insensitively into STANDALONE or PAIRED, returning null for
 * null or unrecognized input.
 */
package com.melrotro.viper.model

import java.util.Locale

enum class ViperConnectInstallType {
    STANDALONE, PAIRED;
    companion object {
        @JvmStatic
        fun parse(value: String?): ViperConnectInstallType? {
            var result: ViperConnectInstallType?  = null
            if (value != null) {
                // Locale.US keeps upper-casing independent of the device locale, so "paired"
                // matches PAIRED on every device.
                val valueUpperCase = value.toUpperCase(Locale.US)
                result =
                    if (valueUpperCase == PAIRED.name) PAIRED
                    else if (valueUpperCase == STANDALONE.name) STANDALONE
                    else null
            }
            return result
        }
    }
}
