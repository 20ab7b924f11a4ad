package com.melrotro.viper.api.json.plan

/**
 * Duration types for any given plan.
 */
enum class DurationType(internal val value: Int) {
  YEARS(0),
  DAYS(1),
  MONTHS(2);

  companion object {
    /**
     * Throws NoSuchElementException when no constant has this code.
     */
    fun fromValue(value: Int): DurationType {
      return values().first { it.value == value }
    }
  }
}
