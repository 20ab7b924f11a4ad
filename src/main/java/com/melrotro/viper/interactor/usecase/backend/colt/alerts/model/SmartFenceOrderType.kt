/*
 * Order values for smart fence alerts, with two constants.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.model

enum class SmartFenceOrderType { A, B }
