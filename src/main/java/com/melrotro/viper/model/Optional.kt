/*
 * Mutable holder for one value; equality and hashCode follow that value.
 */
package com.melrotro.viper.model

data class Optional<T>(var value: T)
