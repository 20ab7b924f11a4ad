/*
 * Ties the pairing instructions to the shared installation model. On resume, a set
 * resetPairingInstructions flag is consumed: the stored DS4 name is cleared and the pager goes
 * back to page 0. After the last page, the next screen depends on whether a DS4 name is known.
 */
package com.melrotro.viper.fragment.ds4pairinginstructions

import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.ConnectToDs4Fragment
import com.melrotro.viper.fragment.viperconnect.Ds4SearchFragment
import com.melrotro.viper.model.ViperConnectInstallationModel

import javax.inject.Inject

/**
 * DS4 pairing instructions fragment for the ViperConnect installation flow
 */
class Ds4PairingInstructionsViperConnectFragment : Ds4PairingInstructionsBaseFragment() {

    @Inject
    lateinit var installation: ViperConnectInstallationModel

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun getSaveState(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before the reset so that later resumes do not rewind the pager
        // again.
        if (installation.resetPairingInstructions) {
            installation.resetPairingInstructions = false
            installation.ds4Name = null
            reset()
        }
    }

    override fun navigateNextStep() {
        val ds4Name = installation.ds4Name
        when {
            // A null or blank name, as left by a reset, leads to the device search. Any other name
            // goes straight to connecting.
            ds4Name == null || ds4Name.isBlank() -> {
                navigateTo(Ds4SearchFragment())
            }
            else -> {
                navigateTo(ConnectToDs4Fragment())
            }
        }
    }
}
