/*
 * Registers, for Dagger's Android extension, one injector per Android class the app injects. Each
 * abstract method marked @ContributesAndroidInjector makes Dagger generate a subcomponent for its
 * return type, plus a factory bound into a map keyed by that class. At runtime an activity,
 * fragment, service, receiver or widget provider asks a dispatching injector for the entry
 * matching its own class. The generated subcomponent then fills that instance's @Inject members
 * from the parent graph. Methods carrying @PerActivity give their subcomponent that scope, while
 * the six without it (the receiver, four services and the widget provider) get unscoped ones; the
 * module has effect only once a component includes it.
 */
package com.melrotro.viper.dependencies.module

import com.melrotro.viper.activity.AbstractCreateAlertScheduleActivity
import com.melrotro.viper.activity.AcknowledgmentsActivity
import com.melrotro.viper.activity.AlertLocationActivity
import com.melrotro.viper.activity.AlertsActivity
import com.melrotro.viper.activity.AppSettingsActivity
import com.melrotro.viper.activity.AuxSettingsActivity
import com.melrotro.viper.activity.CreateAccountActivity
import com.melrotro.viper.activity.CreateSmartFenceAlertActivity
import com.melrotro.viper.activity.CreateSpeedAlertActivity
import com.melrotro.viper.activity.DashboardActivity
import com.melrotro.viper.activity.LinkVehicleActivity
import com.melrotro.viper.activity.ManageAlertsActivity
import com.melrotro.viper.activity.MapsActivity
import com.melrotro.viper.activity.NotificationsSettingsActivity
import com.melrotro.viper.activity.PairNewPhoneActivity
import com.melrotro.viper.activity.RegistrationCompleteActivity
import com.melrotro.viper.activity.ReportIssueActivity
import com.melrotro.viper.activity.SetSmartScheduleActivity
import com.melrotro.viper.activity.SettingsActivity
import com.melrotro.viper.activity.SettingsFragment
import com.melrotro.viper.activity.SmartFenceEditLocationActivity
import com.melrotro.viper.activity.SmartKeyActivity
import com.melrotro.viper.activity.SmartScheduleActivity
import com.melrotro.viper.activity.SplashScreenActivity
import com.melrotro.viper.activity.UnitsSettingsActivity
import com.melrotro.viper.activity.VehicleSettingsActivity
import com.melrotro.viper.activity.VehicleStatusActivity
import com.melrotro.viper.activity.VoiceCommandsActivity
import com.melrotro.viper.activity.diagnostics.DiagnosticsActivity
import com.melrotro.viper.activity.login.ForgotPasswordActivity
import com.melrotro.viper.activity.login.LoginActivity
import com.melrotro.viper.activity.motorclub.MotorClubFragment
import com.melrotro.viper.activity.motorclub.MotorClubRegisterActivity
import com.melrotro.viper.activity.motorclub.MotorClubViperActivity
import com.melrotro.viper.activity.onboarding.AllowNotificationsActivity
import com.melrotro.viper.activity.onboarding.SelectDashboardActivity
import com.melrotro.viper.activity.onboarding.WelcomeActivity
import com.melrotro.viper.activity.picker.SpeedPickerActivity
import com.melrotro.viper.activity.vehicle.NewVehicleConfirmationActivity
import com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity
import com.melrotro.viper.activity.voice.AbstractVoiceCommandActivity
import com.melrotro.viper.activity.voice.Aux1VoiceCommandActivity
import com.melrotro.viper.activity.voice.Aux2VoiceCommandActivity
import com.melrotro.viper.activity.voice.LockVoiceCommandActivity
import com.melrotro.viper.activity.voice.PanicVoiceCommandActivity
import com.melrotro.viper.activity.voice.StartCarVoiceCommandActivity
import com.melrotro.viper.activity.voice.StartVehicleVoiceCommandActivity
import com.melrotro.viper.activity.voice.TrunkVoiceCommandActivity
import com.melrotro.viper.activity.voice.UnlockVoiceCommandActivity
import com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity
import com.melrotro.viper.bluetooth.BluetoothReceiver
import com.melrotro.viper.fragment.AlertsFragment
import com.melrotro.viper.fragment.D2dVehicleStatusFragment
import com.melrotro.viper.fragment.Esp2VehicleStatusFragment
import com.melrotro.viper.fragment.PairingSearchFragment
import com.melrotro.viper.fragment.PowerSportStatusFragment
import com.melrotro.viper.fragment.SmartScheduleFragment
import com.melrotro.viper.fragment.ViperVehicleMapFragment
import com.melrotro.viper.fragment.ViperVehicleMapNonGpsFragment
import com.melrotro.viper.fragment.dashboard.DashboardClassicFragment
import com.melrotro.viper.fragment.dashboard.DashboardModernFragment
import com.melrotro.viper.fragment.dashboard.EmptyCommandControlsDashboardFragment
import com.melrotro.viper.fragment.dashboard.MapDashboardFragment
import com.melrotro.viper.fragment.dashboard.map.DashboardGpsMapFragment
import com.melrotro.viper.fragment.dashboard.map.DashboardNonGpsMapFragment
import com.melrotro.viper.fragment.dashboard.map.DashboardViperConnectMapFragment
import com.melrotro.viper.fragment.diagnostics.DiagnosticsHistoryFragment
import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsBluetoothFragment
import com.melrotro.viper.fragment.map.MapBaseFragment
import com.melrotro.viper.fragment.whitelist.ManageWhiteListFragment
import com.melrotro.viper.mvp.PerActivity
import com.melrotro.viper.screen.advertisement.AdvertisementActivity
import com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity
import com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity
import com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity
import com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity
import com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity
import com.melrotro.viper.screen.billing.promocode.PromoCodeActivity
import com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesActivity
import com.melrotro.viper.screen.help.HelpActivity
import com.melrotro.viper.screen.help.HelpFragment
import com.melrotro.viper.screen.myaccount.MyAccountActivity
import com.melrotro.viper.screen.pairing.PairingViperConnectActivity
import com.melrotro.viper.screen.picker.icon.PowerSportIconPickerActivity
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity
import com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingActivity
import com.melrotro.viper.screen.startup.StartupActivity
import com.melrotro.viper.screen.tutorial.TutorialActivity
import com.melrotro.viper.screen.webview.WebViewActivity
import com.melrotro.viper.screen.webview.WebViewModule
import com.melrotro.viper.service.CommandService
import com.melrotro.viper.service.QueuedDcsRequestService
import com.melrotro.viper.service.UpdateDCSServer
import com.melrotro.viper.wearable.listener.MobileStartCarListenerService
import com.melrotro.viper.widget.ViperWidgetProvider

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Declared abstract with only abstract, parameterless methods because Dagger reads the annotations
 * and return types at compile time and never instantiates the module. Each return type may be
 * contributed only once across the graph: a second method returning the same class would put a
 * duplicate key into the injector map and fail the build.
 */
@Module
abstract class AndroidBindingModule {
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSplashScreenActivityInjector(): SplashScreenActivity

    /**
     * Like every entry here, this binds nothing for other classes: only an instance whose runtime
     * class is MapsActivity is served by this injector.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMapsActivityInjector(): MapsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDashboardActivityInjector(): DashboardActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDashboardModernFragmentInjector(): DashboardModernFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDashboardClassicFragmentInjector(): DashboardClassicFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePowerSportStatusFragmentInjector(): PowerSportStatusFragment

    /**
     * The modules argument installs WebViewModule only into WebViewActivity's generated
     * subcomponent. Its bindings are visible to that activity alone, and they may depend on
     * WebViewActivity itself, because the generated injector binds the instance being injected.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [WebViewModule::class])
    abstract fun contributeWebViewActivityInjector(): WebViewActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAddBluetoothVehicleActivityInjector(): AddBluetoothVehicleActivity

    /**
     * The lowercase letter in the method name is harmless: Dagger keys the injector by the return
     * type, and the method name only feeds the name of the generated subcomponent class.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributewaterModeSettingActivityInjector(): WaterModeSettingActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeBluetoothVehicleSettingsActivityInjector(): BluetoothVehicleSettingsActivity

    /**
     * The vehicle, app, units, aux and notification settings screens each get an independent
     * injector. They share no scoped state through this module, only bindings reachable from the
     * parent component.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeVehicleSettingsActivityInjector(): VehicleSettingsActivity

    /**
     * Listing SettingsFragment before SettingsActivity has no effect, since Dagger ignores the
     * order of methods in a module.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSettingsFragmentInjector(): SettingsFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSettingsActivityInjector(): SettingsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeViperConnectMenuActivityInjector(): ViperConnectMenuActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNotificationsSettingsActivityInjector(): NotificationsSettingsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAppSettingsActivityInjector(): AppSettingsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeUnitsSettingsActivityInjector(): UnitsSettingsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAuxSettingsActivityInjector(): AuxSettingsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSmartScheduleActivityInjector(): SmartScheduleActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSmartScheduleFragmentInjector(): SmartScheduleFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSetSmartScheduleActivityInjector(): SetSmartScheduleActivity

    /**
     * Each map fragment variant needs its own entry because lookup uses the exact runtime class of
     * the instance. A subclass is not served by an entry registered for its parent type.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDashboardGpsMapFragmentInjector(): DashboardGpsMapFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDashboardNonGpsMapFragmentInjector(): DashboardNonGpsMapFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDashboardViperConnectMapFragmentInjector(): DashboardViperConnectMapFragment

    @ContributesAndroidInjector
    abstract fun contributeBluetoothReceiverInjector(): BluetoothReceiver

    /**
     * Services follow the same unscoped pattern as the receiver. Any unscoped binding they request
     * is created fresh on each injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeMobileStartCarListenerServiceInjector(): MobileStartCarListenerService

    @ContributesAndroidInjector
    abstract fun contributeCommandServiceInjector(): CommandService

    /**
     * QueuedDcsRequestService and UpdateDCSServer are registered in the same unscoped way as
     * CommandService, each keyed by its own class.
     */
    @ContributesAndroidInjector
    abstract fun contributeQueuedDcsRequestServiceInjector(): QueuedDcsRequestService

    @ContributesAndroidInjector
    abstract fun contributeUpdateDcsServerInjector(): UpdateDCSServer

    @ContributesAndroidInjector
    abstract fun contributeViperWidgetProviderInjector(): ViperWidgetProvider

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSmartFenceEditLocationActivityInjector(): SmartFenceEditLocationActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMapBaseFragmentInjector(): MapBaseFragment

    /**
     * The alert screens from here on are each injected on their own, so an alert being viewed or
     * edited cannot be handed between them through a scoped binding.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAlertLocationActivityInjector(): AlertLocationActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAlertsFragmentInjector(): AlertsFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAlertsActivityInjector(): AlertsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeManageWhiteListFragmentInjector(): ManageWhiteListFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeManageAlertsActivityInjector(): ManageAlertsActivity

    /**
     * The annotations appear in reverse order compared with the rest, which changes nothing: both
     * still apply to CreateSpeedAlertActivity's subcomponent.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract fun contributeCreateSpeedAlertActivityInjector(): CreateSpeedAlertActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeCreateSmartFenceAlertActivityInjector(): CreateSmartFenceAlertActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAbstractCreateAlertScheduleActivityInjector(): AbstractCreateAlertScheduleActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeVehicleStatusActivityInjector(): VehicleStatusActivity

    /**
     * The Esp2 and D2d status fragments are distinct keys. Whichever one is actually created finds
     * only its own entry, never VehicleStatusActivity's.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeEsp2VehicleStatusFragmentInjector(): Esp2VehicleStatusFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeD2dVehicleStatusFragmentInjector(): D2dVehicleStatusFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMapDashboardFragmentInjector(): MapDashboardFragment

    /**
     * The injector is keyed by the return type, EmptyCommandControlsDashboardFragment, and the
     * method name plays no part in lookup. Renaming the method alone cannot make it serve a
     * different class.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeVehicleAlertsSlidingFragmentInjector(): EmptyCommandControlsDashboardFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeLoginActivityInjector(): LoginActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeRegistrationCompleteActivityInjector(): RegistrationCompleteActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeCreateAccountActivityInjector(): CreateAccountActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeLinkVehicleActivityInjector(): LinkVehicleActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeNewVehicleConfirmationActivityInjector(): NewVehicleConfirmationActivity

    /**
     * As above, only the return type PowerSportIconPickerActivity matters for lookup, whatever the
     * method is called.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeIconPickerActivityInjector(): PowerSportIconPickerActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSpeedPickerActivityInjector(): SpeedPickerActivity

    /**
     * The GPS and non-GPS vehicle map fragments each need an entry, because the map is searched by
     * the instance's own class.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeViperVehicleMapFragmentInjector(): ViperVehicleMapFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeViperVehicleMapNonGpsFragmentInjector(): ViperVehicleMapNonGpsFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAbstractVoiceCommandActivityInjector(): AbstractVoiceCommandActivity

    /**
     * Each voice command screen is registered one by one, for the exact-class lookup reason given
     * for the map fragments.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAux1VoiceCommandActivityInjector(): Aux1VoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAux2VoiceCommandActivityInjector(): Aux2VoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeLockVoiceCommandActivityInjector(): LockVoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePanicVoiceCommandActivityInjector(): PanicVoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeStartCarVoiceCommandActivityInjector(): StartCarVoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeStartVehicleVoiceCommandActivityInjector(): StartVehicleVoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeTrunkVoiceCommandActivityInjector(): TrunkVoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeUnlockVoiceCommandActivityInjector(): UnlockVoiceCommandActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeVoiceCommandsActivityInjector(): VoiceCommandsActivity

    /**
     * This module imposes no order on the three onboarding screens. Registering them only makes
     * each injectable whenever it is created.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAllowNotificationsActivityInjector(): AllowNotificationsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSelectDashboardActivityInjector(): SelectDashboardActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeWelcomeActivityInjector(): WelcomeActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeHelpActivityInjector(): HelpActivity

    /**
     * HelpFragment gets a subcomponent separate from HelpActivity's, as with the other fragment
     * and activity pairs here.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeHelpFragmentInjector(): HelpFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAcknowledgmentsActivityInjector(): AcknowledgmentsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeForgotPasswordActivityInjector(): ForgotPasswordActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSmartKeyActivityInjector(): SmartKeyActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePairNewPhoneActivityInjector(): PairNewPhoneActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDiagnosticsActivityInjector(): DiagnosticsActivity

    /**
     * DiagnosticsHistoryFragment's injector does not reach DiagnosticsActivity's scoped objects.
     * Anything both need in common must come from the parent component.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDiagnosticsHistoryFragmentInjector(): DiagnosticsHistoryFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeReportIssueActivityInjector(): ReportIssueActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeBluetoothConfiguredDevicesActivityInjector(): BluetoothConfiguredDevicesActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeDs4PairingInstructionsBluetoothFragmentInjector(): Ds4PairingInstructionsBluetoothFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAdvertisementActivityInjector(): AdvertisementActivity

    /**
     * Start-up screens such as SplashScreenActivity and StartupActivity get no special treatment.
     * Every entry is usable as soon as a component holding this module exists.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeStartupActivityInjector(): StartupActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMotorClubViperActivityInjector(): MotorClubViperActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMotorClubRegisterActivityInjector(): MotorClubRegisterActivity

    /**
     * MotorClubFragment is injected apart from both motor club activities, so scoped objects are
     * not shared with whichever one hosts it.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMotorClubFragmentInjector(): MotorClubFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePairingViperConnectActivityInjector(): PairingViperConnectActivity

    /**
     * PairingSearchFragment is a sibling of PairingViperConnectActivity in the same way.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePairingSearchFragmentInjector(): PairingSearchFragment

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeTutorialActivityInjector(): TutorialActivity

    /**
     * The account and billing screens from here to the end are each registered independently.
     * Their subcomponents are created anew for each injection, so nothing scoped outlives a single
     * screen's injection.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeMyAccountActivityInjector(): MyAccountActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePaymentReviewActivityInjector(): PaymentReviewActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePaymentInformationActivityInjector(): PaymentInformationActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePlanDetailsActivityInjector(): PlanDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeSelectPlanActivityInjector(): SelectPlanActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributeAccountInformationActivityInjector(): AccountInformationActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePromoCodeActivityInjector(): PromoCodeActivity

    /**
     * A class that must be injected needs one more method like this returning it. Without one,
     * injecting that class fails at runtime because no factory is bound for its key.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contributePaymentConfirmationActivityInjector(): PaymentConfirmationActivity
}
