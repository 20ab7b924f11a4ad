/*
 * Screen contract that adds nothing to the shared AirID callbacks.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface AirIdInfoView : BaseAirIdInfoView
