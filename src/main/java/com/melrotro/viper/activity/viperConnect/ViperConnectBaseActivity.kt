/*
 * Base activity that takes the shared installation component from the application and has each
 * subclass inject itself with it. It also exposes the component to fragments through injector().
 * On destroy it drops its own reference and asks the application to clear the component, so the
 * component's scope ends with the activity.
 */
package com.melrotro.viper.activity.viperConnect

import android.app.Application
import android.os.Bundle

import com.melrotro.viper.activity.AbstractSmartstartActivity
import com.melrotro.viper.application.ViperApplication
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.FragmentInjector

abstract class ViperConnectBaseActivity : AbstractSmartstartActivity(), FragmentInjector<ViperConnectInstallationComponent> {

    protected var viperConnectInstallationComponent: ViperConnectInstallationComponent? = null
    private lateinit var viperApplication: ViperApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        viperApplication = application as ViperApplication
        viperConnectInstallationComponent = viperApplication.viperConnectInstallationComponent
        viperConnectInstallationComponent?.let { inject(it) }
        // Injection runs before super.onCreate, so injected fields are already set when the
        // superclass's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun injector(): ViperConnectInstallationComponent? = viperConnectInstallationComponent

    protected abstract fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent)

    override fun onDestroy() {
        viperConnectInstallationComponent = null
        viperApplication.clearViperConnectInstallationComponent()
        super.onDestroy()
    }
}
