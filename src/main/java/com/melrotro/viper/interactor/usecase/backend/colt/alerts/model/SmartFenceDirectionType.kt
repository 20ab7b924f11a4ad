/*
 * Direction values, enter or exit, for smart fence alerts.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.model

enum class SmartFenceDirectionType { ENTER, EXIT }
