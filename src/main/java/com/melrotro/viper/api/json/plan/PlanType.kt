package com.melrotro.viper.api.json.plan

/**
 * Plan types of any given plan.
 */
enum class PlanType(internal val value: Int) {
  GPS(0),
  NON_GPS(1),
  TRIAL(2),
  GPS_NON_PREMIUM(3);

  companion object {
    /**
     * Throws NoSuchElementException when no constant has this code.
     */
    fun fromValue(value: Int): PlanType {
      return values().first { it.value == value }
    }
  }
}
