/*
 * Scan VIN contract that only inherits the common VIN callbacks.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface ObdInstructionsScanVinView : BaseObdInstructionsVinView {

}
