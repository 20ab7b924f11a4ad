/*
 * Mutable holder whose value may be null and starts as null; equality is by identity.
 */
package com.melrotro.viper.model

class OptionalNullable<T>(var value: T? = null)
