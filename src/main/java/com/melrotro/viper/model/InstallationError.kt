/*
 * Error kinds for the installation flow, with UNKNOWN as the catch-all case.
 */
package com.melrotro.viper.model

enum class InstallationError {
    UNABLE_TO_VALIDATE,
    NOT_PAIRED,
    PAIRED_TO_WRONG_DS4,
    ERROR_UPDATING_PAIRING_STATUS,
    ERROR_PREPARING_DS4,
    ERROR_PREPARING_VIPER_CONNECT,
    UNKNOWN
}
