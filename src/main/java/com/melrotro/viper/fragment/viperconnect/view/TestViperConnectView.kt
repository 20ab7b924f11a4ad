/*
 * Test screen contract that moves between testing, success with a BleInfoResult, and three failure
 * states that each carry an error code. It then moves on to the confirmation screen.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.api.json.response.dccs.result.BleInfoResult

interface TestViperConnectView: BaseViperConnectInstallationView {
    fun setTestingState()
    fun setSuccessState(bleInfo: BleInfoResult)
    fun setErrorInstallingState(errorCode: Int)
    fun setUnableToTestState(errorCode: Int)
    fun setUnableToCommunicateToViperConnectState(errorCode: Int)
    fun goToConfirmationScreen()
}
