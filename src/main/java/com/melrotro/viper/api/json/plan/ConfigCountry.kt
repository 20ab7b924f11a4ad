/*
 * Maps integer country config codes to ConfigCountry constants.
 */
package com.melrotro.viper.api.json.plan

/**
 * Config country values.
 */
enum class ConfigCountry(internal val value: Int) {
  US(0),
  CA(1),
  INTERNATIONAL(2);

  companion object {
    fun fromValue(value: Int): ConfigCountry {
      // Unmatched codes throw NoSuchElementException from first.
      return values().first { it.value == value }
    }
  }
}
