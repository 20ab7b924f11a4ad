/*
 * Alert kinds; SPEED is passed when creating speed alerts.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.model

enum class ScheduledType { SMART_FENCE_A, SMART_FENCE_B, SPEED, POWER_SPORT_ENABLE_STARTER }
