package com.melrotro.viper.fragment.viperconnect

/**
 * Bundle argument keys. Whoever builds the arguments must use these same keys.
 */
private const val ARG_DESCRIPTION = "param2"
private const val ARG_IMAGE = "param1"
