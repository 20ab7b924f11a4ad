/*
 * Says whether an alert is active at all times or on a schedule.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.model

enum class AlertTemporalType { ALWAYS, SCHEDULED }
