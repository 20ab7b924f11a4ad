package com.melrotro.viper.manager

/**
 * Enumeration of possible engine states.
 */
enum class EngineStatus {
  NONE,
  WAITING,
  RUNTIME_REQUEST,
  RUNTIME_COUNTDOWN,
  RUNTIME_NOT_AVAILABLE
}
