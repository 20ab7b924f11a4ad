package com.melrotro.viper.fragment.ds4pairinginstructions

import com.melrotro.viper.fragment.FragmentInjectable
import com.melrotro.viper.fragment.PairingSearchFragment
import com.melrotro.viper.interfaces.FragmentStack

/**
 * DS4 pairing instructions for adding a Bluetooth vehicle. Its host keeps a fragment stack
 * (AddBluetoothVehicleSelectDeviceActivity): after the last step the pairing search is pushed on
 * it, and leaving the first step pops this fragment.
 */
class Ds4PairingInstructionsBluetoothFragment : Ds4PairingInstructionsBaseFragment(), FragmentInjectable {

    private val fragmentStack: FragmentStack
        get() = activity as FragmentStack

    override fun navigateNextStep() {
        fragmentStack.pushFragment(PairingSearchFragment.TAG_PAIRING_LIST, PairingSearchFragment())
    }

    override fun backPressedInternal() {
        if (isFirstStep()) {
            fragmentStack.popFragment()
        } else {
            previousStep()
        }
    }
}
