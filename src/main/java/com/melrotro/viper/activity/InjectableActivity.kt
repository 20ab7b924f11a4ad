package com.melrotro.viper.activity

/**
 * Marker interface for activities whose dependencies are injected.
 */
interface InjectableActivity
