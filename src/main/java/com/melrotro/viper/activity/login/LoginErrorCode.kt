/*
 * Failure kinds that choose which error text LoginActivity shows.
 */
package com.melrotro.viper.activity.login

enum class LoginErrorCode {
    LOGIN_FAILED,
    NO_INTERNET,
    INSTALLER_ACCOUNT,
    TOO_MANY_ATTEMPTS,
    EMPTY_FIELDS
}
