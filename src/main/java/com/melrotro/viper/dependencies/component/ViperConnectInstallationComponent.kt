/*
 * Declares a Dagger subcomponent that injects dependencies into the activities and fragments of
 * the Viper Connect installation, device test and menu screens. Callers get a
 * ViperConnectInstallationModule instance in through the nested Builder, then call build() to get
 * the component. Each inject method fills the member-injected fields of its target from that
 * module's bindings and from the parent graph the subcomponent extends. Bindings scoped with
 * PerActivity live as long as the built component instance.
 */
package com.melrotro.viper.dependencies.component

import com.melrotro.viper.activity.viperConnect.ViperConnectDeviceTestActivity
import com.melrotro.viper.activity.viperConnect.ViperConnectInstallationActivity
import com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity
import com.melrotro.viper.dependencies.module.ViperConnectInstallationModule
import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsViperConnectFragment
import com.melrotro.viper.fragment.viperconnect.AirIdInfoInfoFragment
import com.melrotro.viper.fragment.viperconnect.AirIdInfoManuallyFragment
import com.melrotro.viper.fragment.viperconnect.ConnectToDs4Fragment
import com.melrotro.viper.fragment.viperconnect.DeviceAvailableFragment
import com.melrotro.viper.fragment.viperconnect.Ds4ConfirmationFragment
import com.melrotro.viper.fragment.viperconnect.Ds4PhonePairingFragment
import com.melrotro.viper.fragment.viperconnect.Ds4SearchFragment
import com.melrotro.viper.fragment.viperconnect.ExistingDs4SelectorFragment
import com.melrotro.viper.fragment.viperconnect.ObdInstructionsMainFragment
import com.melrotro.viper.fragment.viperconnect.TestViperConnectFragment
import com.melrotro.viper.fragment.viperconnect.UsageDs4ModeSelectionFragment
import com.melrotro.viper.fragment.viperconnect.UsageFragment
import com.melrotro.viper.fragment.viperconnect.ViperConnectInstallResultFragment
import com.melrotro.viper.fragment.viperconnect.ViperConnectPairingFragment
import com.melrotro.viper.fragment.viperconnectmenu.ViperConnectDeviceTestExtendedFragment
import com.melrotro.viper.fragment.whitelist.MaximumNumberDevicesReachedFragment
import com.melrotro.viper.mvp.PerActivity
import dagger.Subcomponent

/**
 * With this scope, any binding annotated PerActivity is created once per component instance. Every
 * activity and fragment injected through the same instance shares that object.
 */
@PerActivity
@Subcomponent(modules = arrayOf(ViperConnectInstallationModule::class))
interface ViperConnectInstallationComponent {

    /**
     * Dagger generates the implementation of this builder. Passing the module through it lets
     * callers supply an instance they have configured, rather than one Dagger would have to
     * construct itself.
     */
    @Subcomponent.Builder
    interface Builder {
        fun viperConnectInstallationModule(module: ViperConnectInstallationModule): Builder
        fun build(): ViperConnectInstallationComponent
    }

    //activities
    fun inject(viperConnectInstallationActivity: ViperConnectInstallationActivity)
    fun inject(viperConnectDeviceTestActivity: ViperConnectDeviceTestActivity)
    fun inject(viperConnectMenuActivity: ViperConnectMenuActivity)

    //fragments
    fun inject(fragment: AirIdInfoInfoFragment)
    /**
     * Dagger picks the inject overload by the argument's static type. A subclass passed in
     * receives only the fields declared on the listed type and its supertypes.
     */
    fun inject(fragment: AirIdInfoManuallyFragment)
    fun inject(fragment: ObdInstructionsMainFragment)
    fun inject(fragment: ConnectToDs4Fragment)
    fun inject(fragment: UsageDs4ModeSelectionFragment)
    fun inject(fragment: UsageFragment)
    fun inject(fragment: Ds4PhonePairingFragment)
    fun inject(fragment: Ds4ConfirmationFragment)
    fun inject(fragment: ViperConnectInstallResultFragment)
    fun inject(fragment: ViperConnectPairingFragment)
    fun inject(fragment: Ds4PairingInstructionsViperConnectFragment)
    fun inject(fragment: Ds4SearchFragment)
    fun inject(fragment: ExistingDs4SelectorFragment)
    fun inject(fragment: TestViperConnectFragment)
    fun inject(fragment: ViperConnectDeviceTestExtendedFragment)
    fun inject(fragment: DeviceAvailableFragment)
    fun inject(fragment: MaximumNumberDevicesReachedFragment)
}
