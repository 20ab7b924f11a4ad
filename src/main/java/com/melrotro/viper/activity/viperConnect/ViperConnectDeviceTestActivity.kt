package com.melrotro.viper.activity.viperConnect

import android.os.Bundle

import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnectmenu.ViperConnectDeviceTestExtendedFragment
import com.melrotro.viper.model.ViperConnectInstallationModel

import javax.inject.Inject

/**
 * Tests an installed module (from its menu) by its device id; closing the test closes this screen.
 */
class ViperConnectDeviceTestActivity : ViperConnectBaseActivity() {

    @Inject
    lateinit var installationModel: ViperConnectInstallationModel

    override fun getContentView(): Int = R.layout.activity_viper_connect_device_test

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID) ?: ""
        // The test presenter reads the device id from the shared installation model.
        installationModel.viperConnectDeviceId = deviceId
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, ViperConnectDeviceTestExtendedFragment.createInstance(deviceId))
                    .commitNow()
        }
    }

    companion object {
        const val EXTRA_DEVICE_ID = "deviceId"
    }
}
