/*
 * Builds intents for named targets: with wraps a context, and each goto method on the wrapper
 * returns a new builder for one target, created with that context. BaseActivity.navigate passes
 * Henson.with(this) to a destination function that picks a goto method and returns an Intent,
 * which navigate then starts. The only state is the context held by each wrapper, and no builder
 * is shared between calls.
 */
package com.melrotro.viper.navigation;

import android.content.Context;

/**
 * Entry to the generated intent builders: Henson.with(context).gotoX() returns X's builder, whose
 * setters put the extras that X's extra injector reads back.
 */
public class Henson {
  /**
   * The private constructor means Henson is never instantiated; the static with method is the only
   * entry point.
   */
  private Henson() {
  }

  /**
   * Each call creates a new wrapper around the given context, and nothing is cached, so a wrapper
   * made for one activity never serves another.
   */
  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * One goto method per target, in alphabetical order.
   */
  public static class WithContextSetState {
    /**
     * Every builder made by this wrapper receives this same context.
     */
    private final Context context;

    /**
     * Private, so outside code can get a wrapper only through with, which makes every builder
     * chain start from a context.
     */
    private WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Each goto call constructs a new builder, so two calls give independent builders and extras
     * set on one do not appear on the other. The types are written with full package names because
     * the file has no imports and the targets are spread over many packages.
     */
    public com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity$$IntentBuilder gotoAccountInformationActivity() { return new com.melrotro.viper.screen.billing.accountinformation.AccountInformationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.AcknowledgmentsActivity$$IntentBuilder gotoAcknowledgmentsActivity() { return new com.melrotro.viper.activity.AcknowledgmentsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity$$IntentBuilder gotoAddBluetoothVehicleActivity() { return new com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.AddBluetoothVehicleSelectDeviceActivity$$IntentBuilder gotoAddBluetoothVehicleSelectDeviceActivity() { return new com.melrotro.viper.activity.AddBluetoothVehicleSelectDeviceActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.AddLegacyBluetoothModuleInstructionsActivity$$IntentBuilder gotoAddLegacyBluetoothModuleInstructionsActivity() { return new com.melrotro.viper.activity.AddLegacyBluetoothModuleInstructionsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.advertisement.AdvertisementActivity$$IntentBuilder gotoAdvertisementActivity() { return new com.melrotro.viper.screen.advertisement.AdvertisementActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.AlertsActivity$$IntentBuilder gotoAlertsActivity() { return new com.melrotro.viper.activity.AlertsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.onboarding.AllowNotificationsActivity$$IntentBuilder gotoAllowNotificationsActivity() { return new com.melrotro.viper.activity.onboarding.AllowNotificationsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.AppSettingsActivity$$IntentBuilder gotoAppSettingsActivity() { return new com.melrotro.viper.activity.AppSettingsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.AuxSettingsActivity$$IntentBuilder gotoAuxSettingsActivity() { return new com.melrotro.viper.activity.AuxSettingsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesActivity$$IntentBuilder gotoBluetoothConfiguredDevicesActivity() { return new com.melrotro.viper.screen.bluetooth.BluetoothConfiguredDevicesActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity$$IntentBuilder gotoBluetoothVehicleSettingsActivity() { return new com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.CarrierPickerActivity$$IntentBuilder gotoCarrierPickerActivity() { return new com.melrotro.viper.activity.picker.CarrierPickerActivity$$IntentBuilder(context); }
    /**
     * The targets are not limited to the activity and screen packages: this builder belongs to a
     * class in the service package and takes the same context as the rest.
     */
    public com.melrotro.viper.service.CommandService$$IntentBuilder gotoCommandService() { return new com.melrotro.viper.service.CommandService$$IntentBuilder(context); }
    public com.melrotro.viper.activity.CreateAccountActivity$$IntentBuilder gotoCreateAccountActivity() { return new com.melrotro.viper.activity.CreateAccountActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.CreateNewVehicleActivity$$IntentBuilder gotoCreateNewVehicleActivity() { return new com.melrotro.viper.activity.CreateNewVehicleActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.CreateSmartFenceAlertActivity$$IntentBuilder gotoCreateSmartFenceAlertActivity() { return new com.melrotro.viper.activity.CreateSmartFenceAlertActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.CreateSpeedAlertActivity$$IntentBuilder gotoCreateSpeedAlertActivity() { return new com.melrotro.viper.activity.CreateSpeedAlertActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.DashboardActivity$$IntentBuilder gotoDashboardActivity() { return new com.melrotro.viper.activity.DashboardActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.DayPickerActivity$$IntentBuilder gotoDayPickerActivity() { return new com.melrotro.viper.activity.picker.DayPickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.diagnostics.DiagnosticsActivity$$IntentBuilder gotoDiagnosticsActivity() { return new com.melrotro.viper.activity.diagnostics.DiagnosticsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.login.ForgotPasswordActivity$$IntentBuilder gotoForgotPasswordActivity() { return new com.melrotro.viper.activity.login.ForgotPasswordActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.login.ForgotUsernameActivity$$IntentBuilder gotoForgotUsernameActivity() { return new com.melrotro.viper.activity.login.ForgotUsernameActivity$$IntentBuilder(context); }
    /**
     * Builders for targets under screen and under activity are made the same way; the package
     * makes no difference to how a goto method works.
     */
    public com.melrotro.viper.screen.help.HelpActivity$$IntentBuilder gotoHelpActivity() { return new com.melrotro.viper.screen.help.HelpActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.ImageCropActivity$$IntentBuilder gotoImageCropActivity() { return new com.melrotro.viper.activity.ImageCropActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.LinkVehicleActivity$$IntentBuilder gotoLinkVehicleActivity() { return new com.melrotro.viper.activity.LinkVehicleActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.login.LoginActivity$$IntentBuilder gotoLoginActivity() { return new com.melrotro.viper.activity.login.LoginActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.ManageAlertsActivity$$IntentBuilder gotoManageAlertsActivity() { return new com.melrotro.viper.activity.ManageAlertsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.MapsActivity$$IntentBuilder gotoMapsActivity() { return new com.melrotro.viper.activity.MapsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.motorclub.MotorClubActivity$$IntentBuilder gotoMotorClubActivity() { return new com.melrotro.viper.activity.motorclub.MotorClubActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.motorclub.MotorClubRegisterActivity$$IntentBuilder gotoMotorClubRegisterActivity() { return new com.melrotro.viper.activity.motorclub.MotorClubRegisterActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.motorclub.MotorClubViperActivity$$IntentBuilder gotoMotorClubViperActivity() { return new com.melrotro.viper.activity.motorclub.MotorClubViperActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.myaccount.MyAccountActivity$$IntentBuilder gotoMyAccountActivity() { return new com.melrotro.viper.screen.myaccount.MyAccountActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.vehicle.NewVehicleConfirmationActivity$$IntentBuilder gotoNewVehicleConfirmationActivity() { return new com.melrotro.viper.activity.vehicle.NewVehicleConfirmationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.NotificationsSettingsActivity$$IntentBuilder gotoNotificationsSettingsActivity() { return new com.melrotro.viper.activity.NotificationsSettingsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.PairNewPhoneActivity$$IntentBuilder gotoPairNewPhoneActivity() { return new com.melrotro.viper.activity.PairNewPhoneActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.pairing.PairingViperConnectActivity$$IntentBuilder gotoPairingViperConnectActivity() { return new com.melrotro.viper.screen.pairing.PairingViperConnectActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.PasscodeSettingsActivity$$IntentBuilder gotoPasscodeSettingsActivity() { return new com.melrotro.viper.activity.PasscodeSettingsActivity$$IntentBuilder(context); }
    /**
     * This target's builder is in the application.passcode package, away from the other screens,
     * but it still follows the same one-line pattern.
     */
    public com.melrotro.viper.application.passcode.PasscodeUnlockActivity$$IntentBuilder gotoPasscodeUnlockActivity() { return new com.melrotro.viper.application.passcode.PasscodeUnlockActivity$$IntentBuilder(context); }
    /**
     * Constructing a builder sets no extras; the values a target needs are put later through that
     * builder's setters.
     */
    public com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity$$IntentBuilder gotoPaymentConfirmationActivity() { return new com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity$$IntentBuilder gotoPaymentInformationActivity() { return new com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity$$IntentBuilder gotoPaymentReviewActivity() { return new com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity$$IntentBuilder gotoPlanDetailsActivity() { return new com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.picker.icon.PowerSportIconPickerActivity$$IntentBuilder gotoPowerSportIconPickerActivity() { return new com.melrotro.viper.screen.picker.icon.PowerSportIconPickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.promocode.PromoCodeActivity$$IntentBuilder gotoPromoCodeActivity() { return new com.melrotro.viper.screen.billing.promocode.PromoCodeActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.RadiusPickerActivity$$IntentBuilder gotoRadiusPickerActivity() { return new com.melrotro.viper.activity.picker.RadiusPickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.RegistrationCompleteActivity$$IntentBuilder gotoRegistrationCompleteActivity() { return new com.melrotro.viper.activity.RegistrationCompleteActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.ReportIssueActivity$$IntentBuilder gotoReportIssueActivity() { return new com.melrotro.viper.activity.ReportIssueActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.onboarding.SelectBrandActivity$$IntentBuilder gotoSelectBrandActivity() { return new com.melrotro.viper.activity.onboarding.SelectBrandActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.onboarding.SelectDashboardActivity$$IntentBuilder gotoSelectDashboardActivity() { return new com.melrotro.viper.activity.onboarding.SelectDashboardActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity$$IntentBuilder gotoSelectPlanActivity() { return new com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.SetSmartScheduleActivity$$IntentBuilder gotoSetSmartScheduleActivity() { return new com.melrotro.viper.activity.SetSmartScheduleActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.SettingsActivity$$IntentBuilder gotoSettingsActivity() { return new com.melrotro.viper.activity.SettingsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.SmartKeyActivity$$IntentBuilder gotoSmartKeyActivity() { return new com.melrotro.viper.activity.SmartKeyActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.SmartScheduleActivity$$IntentBuilder gotoSmartScheduleActivity() { return new com.melrotro.viper.activity.SmartScheduleActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.SoundPickerActivity$$IntentBuilder gotoSoundPickerActivity() { return new com.melrotro.viper.activity.picker.SoundPickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.SpeedPickerActivity$$IntentBuilder gotoSpeedPickerActivity() { return new com.melrotro.viper.activity.picker.SpeedPickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.SplashScreenActivity$$IntentBuilder gotoSplashScreenActivity() { return new com.melrotro.viper.activity.SplashScreenActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.startup.StartupActivity$$IntentBuilder gotoStartupActivity() { return new com.melrotro.viper.screen.startup.StartupActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.picker.TemperaturePickerActivity$$IntentBuilder gotoTemperaturePickerActivity() { return new com.melrotro.viper.activity.picker.TemperaturePickerActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.tutorial.TutorialActivity$$IntentBuilder gotoTutorialActivity() { return new com.melrotro.viper.screen.tutorial.TutorialActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.UnitsSettingsActivity$$IntentBuilder gotoUnitsSettingsActivity() { return new com.melrotro.viper.activity.UnitsSettingsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.VehicleSettingsActivity$$IntentBuilder gotoVehicleSettingsActivity() { return new com.melrotro.viper.activity.VehicleSettingsActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.VehicleStatusActivity$$IntentBuilder gotoVehicleStatusActivity() { return new com.melrotro.viper.activity.VehicleStatusActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.viperConnect.ViperConnectInstallationActivity$$IntentBuilder gotoViperConnectInstallationActivity() { return new com.melrotro.viper.activity.viperConnect.ViperConnectInstallationActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity$$IntentBuilder gotoViperConnectMenuActivity() { return new com.melrotro.viper.activity.viperConnect.ViperConnectMenuActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.ViperConnectVehicleSetup$$IntentBuilder gotoViperConnectVehicleSetup() { return new com.melrotro.viper.activity.ViperConnectVehicleSetup$$IntentBuilder(context); }
    /**
     * A builder for a class in the widget package, made with the wrapper's context like the
     * others.
     */
    public com.melrotro.viper.widget.ViperWidgetProvider$$IntentBuilder gotoViperWidgetProvider() { return new com.melrotro.viper.widget.ViperWidgetProvider$$IntentBuilder(context); }
    public com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingActivity$$IntentBuilder gotoWaterModeSettingActivity() { return new com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingActivity$$IntentBuilder(context); }
    public com.melrotro.viper.screen.webview.WebViewActivity$$IntentBuilder gotoWebViewActivity() { return new com.melrotro.viper.screen.webview.WebViewActivity$$IntentBuilder(context); }
    public com.melrotro.viper.activity.onboarding.WelcomeActivity$$IntentBuilder gotoWelcomeActivity() { return new com.melrotro.viper.activity.onboarding.WelcomeActivity$$IntentBuilder(context); }
    /**
     * The order is by simple class name, ignoring the package: CommandService sits between
     * CarrierPickerActivity and CreateAccountActivity, and ViperConnectVehicleSetup between
     * ViperConnectMenuActivity and ViperWidgetProvider, so a new target goes in the place its
     * class name gives it.
     */
    public com.melrotro.viper.activity.WhiteListActivity$$IntentBuilder gotoWhiteListActivity() { return new com.melrotro.viper.activity.WhiteListActivity$$IntentBuilder(context); }
  }
}
