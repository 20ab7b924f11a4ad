package com.melrotro.viper.fragment.viperconnect.presenter

/**
 * Caps connection retries at three; the L suffix makes it a Long.
 */
private const val MAX_NUMBER_OF_CONNECTION_RETRIES = 3L
