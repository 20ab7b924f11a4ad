/*
 * Maps integer device codes to CompatibleDevice constants.
 */
package com.melrotro.viper.api.json.plan

enum class CompatibleDevice(internal val value: Int) {
  DEFAULT(0),
  CDMA(1),
  TRIAL(2),
  THREE_G(3),
  INTERNATIONAL(4);

  companion object {
    fun fromValue(value: Int): CompatibleDevice {
      // A code with no matching constant makes first throw NoSuchElementException.
      return values().first { it.value == value }
    }
  }
}
