package com.melrotro.viper.screen.pairing

import android.support.v4.app.Fragment

/**
 * Must equal PairingViperConnectFourthFragment's index in fragments; keep both in step.
 */
private const val BLUETOOTH_DEVICES_FRAGMENT_INDEX = 3

val fragments: Array<Fragment> = arrayOf(
        PairingViperConnectFirstFragment(),
        PairingViperConnectSecondFragment(), PairingViperConnectThirdFragment(),
        PairingViperConnectFourthFragment())
