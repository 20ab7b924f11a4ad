package com.melrotro.viper.fragment

/**
 * Marker interface for objects that require injection
 */
interface FragmentInjectable
