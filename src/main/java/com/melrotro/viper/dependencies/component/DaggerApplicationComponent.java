package com.melrotro.viper.dependencies.component;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.DownloadApi;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.api.rest.GoogleMapsAutocompleteApi;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.api.rest.WeatherApi;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAccountInformationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAcknowledgmentsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAdvertisementActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertLocationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAlertsFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAllowNotificationsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAppSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeAuxSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothReceiverInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCommandServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateAccountActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardClassicFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardModernFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDiagnosticsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeForgotPasswordActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeHelpActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeHelpFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeIconPickerActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeLinkVehicleActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeLoginActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeManageAlertsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeManageWhiteListFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapBaseFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapDashboardFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMapsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubRegisterActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMotorClubViperActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMyAccountActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeNotificationsSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairNewPhoneActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairingSearchFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePairingViperConnectActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentConfirmationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentInformationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentReviewActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePlanDetailsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePowerSportStatusFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePromoCodeActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.PhoneLocationManager;
import com.melrotro.viper.model.store.SmartStartDatabase;
import com.melrotro.viper.model.store.dao.AdvertisementDao;
import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Every field holds a javax.inject.Provider rather than the object itself, so consumers call get()
 * when they need a value. Whether get() returns a shared or a fresh instance depends on the
 * provider assigned, not on these declarations. None of the fields is final or initialized here,
 * so each stays null until assigned. None has an initializer, so declaration order has no effect
 * on behavior.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Application is itself a Context, so one object could fill both types. They are still
     * separate bindings, and anything asking for Context goes through
     * provideApplicationContextProvider, not this field.
     */
    private Provider<Application> applicationProvider;
    private Provider<Context> provideApplicationContextProvider;
    /**
     * Four Provider<String> fields (app version, Colt host, DCS host, SIM country) share one type.
     * Only the field identity keeps them apart, so assigning the wrong one still compiles and
     * quietly wires the wrong string.
     */
    private Provider<String> provideAppVersionProvider;
    private Provider<SmartStartDatabase> provideDatabaseProvider;
    private Provider<AdvertisementDao> provideAdvertisementDAOProvider;
    private Provider<GoogleMapsAutocompleteApi> getGoogleMapsAutocompleteApiProvider;
    private Provider<WeatherApi> getWeatherApiProvider;
    private Provider<GoogleMapsGeocodeApi> getGoogleMapsGeocodeApiProvider;
    /**
     * The host strings feed separate client chains. Keep the Colt host with the Colt chain and the
     * DCS host with the DCS chain.
     */
    private Provider<String> provideColtHostProvider;
    private Provider<String> provideDcsHostProvider;
    /**
     * The DCS chain runs pinner, OkHttpClient, Retrofit, DcsApi. The Colt chain has the same field
     * types. Mixing a DCS pinner into a Colt client, or the reverse, still type-checks, so check
     * both chains whenever one of them changes.
     */
    private Provider<CertificatePinner> provideDcsCertPinnerProvider;
    private Provider<OkHttpClient> provideDcsOkHttpClientProvider;
    private Provider<Retrofit> provideDcsRetrofitProvider;
    private Provider<DcsApi> provideDcsApiProvider;
    /**
     * Colt counterpart of the DCS chain above: pinner, OkHttpClient, Retrofit, ColtApi. These must
     * not be crossed with the DCS fields of the same types.
     */
    private Provider<CertificatePinner> provideColtCertPinnerProvider;
    private Provider<OkHttpClient> provideColtOkHttpClientProvider;
    private Provider<Retrofit> provideColtRetrofitProvider;
    private Provider<ColtApi> provideColtApiProvider;
    private Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;
    private Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider;
    private Provider<SharedPreferences> provideCarSharedPreferencesProvider;
    private Provider<String> phoneSimCountryProvider;
    private Provider<ColorProvider> colorProvider;
    /**
     * Each error converter turns a ResponseBody into its own service's error shape: DcsResponse
     * for DCS, ErrorsModel for Colt. Their generic type arguments are the only thing separating
     * them.
     */
    private Provider<Converter<ResponseBody, DcsResponse>> provideDcsErrorConverterProvider;
    private Provider<Converter<ResponseBody, ErrorsModel>> provideColtErrorConverterProvider;
    /**
     * This is a third Provider<Retrofit>, beside the DCS and Colt ones. Since all three share a
     * type, pick by field, not by type.
     */
    private Provider<Retrofit> provideGeneralPurposeRetrofitProvider;
    private Provider<EngineStatusManager> provideEngineStatusManagerProvider;
    private Provider<CommandManager> provideCommandManagerProvider;
    private Provider<BluetoothManager> provideBluetoothManagerProvider;
    private Provider<PhoneLocationManager> phoneLocationManagerProvider;
    private Provider<DownloadApi> provideDownloadApiProvider;
    private Provider<AdvertisementManager> advertisementManagerProvider;
    private Provider<ApiManager> provideApiManagerProvider;
    /**
     * From here on, each field holds the Factory of one nested Subcomponent type under an
     * AndroidBindingModule_Contribute...Injector class. Adding or removing an injected activity,
     * fragment, service or receiver means adding or removing a matching field here.
     */
    private Provider<AndroidBindingModule_ContributeMapsActivityInjector.MapsActivitySubcomponent.Factory> mapsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDiagnosticsHistoryFragmentInjector.DiagnosticsHistoryFragmentSubcomponent.Factory> diagnosticsHistoryFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeNotificationsSettingsActivityInjector.NotificationsSettingsActivitySubcomponent.Factory> notificationsSettingsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAppSettingsActivityInjector.AppSettingsActivitySubcomponent.Factory> appSettingsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent.Factory> dashboardActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDashboardClassicFragmentInjector.DashboardClassicFragmentSubcomponent.Factory> dashboardClassicFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDashboardModernFragmentInjector.DashboardModernFragmentSubcomponent.Factory> dashboardModernFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector.DashboardGpsMapFragmentSubcomponent.Factory> dashboardGpsMapFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector.DashboardNonGpsMapFragmentSubcomponent.Factory> dashboardNonGpsMapFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeMapBaseFragmentInjector.MapBaseFragmentSubcomponent.Factory> mapBaseFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeMapDashboardFragmentInjector.MapDashboardFragmentSubcomponent.Factory> mapDashboardFragmentSubcomponentFactoryProvider;
    /**
     * The nested type is EmptyCommandControlsDashboardFragmentSubcomponent, declared inside the
     * VehicleAlertsSlidingFragment injector. Search by the nested type name, not the module name,
     * when tracing this binding.
     */
    private Provider<AndroidBindingModule_ContributeVehicleAlertsSlidingFragmentInjector.EmptyCommandControlsDashboardFragmentSubcomponent.Factory> emptyCommandControlsDashboardFragmentSubcomponentFactoryProvider;
    /**
     * CommandService, BluetoothReceiver and MobileStartCarListenerService get their own factories
     * like the UI classes do. Non-UI Android components in this list are injected through the same
     * pattern.
     */
    private Provider<AndroidBindingModule_ContributeCommandServiceInjector.CommandServiceSubcomponent.Factory> commandServiceSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeBluetoothReceiverInjector.BluetoothReceiverSubcomponent.Factory> bluetoothReceiverSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeMobileStartCarListenerServiceInjector.MobileStartCarListenerServiceSubcomponent.Factory> mobileStartCarListenerServiceSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeCreateAccountActivityInjector.CreateAccountActivitySubcomponent.Factory> createAccountActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeMotorClubViperActivityInjector.MotorClubViperActivitySubcomponent.Factory> motorClubViperActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeMotorClubRegisterActivityInjector.MotorClubRegisterActivitySubcomponent.Factory> motorClubRegisterActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeMotorClubFragmentInjector.MotorClubFragmentSubcomponent.Factory> motorClubFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAccountInformationActivityInjector.AccountInformationActivitySubcomponent.Factory> accountInformationActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePaymentReviewActivityInjector.PaymentReviewActivitySubcomponent.Factory> paymentReviewActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePlanDetailsActivityInjector.PlanDetailsActivitySubcomponent.Factory> planDetailsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeMyAccountActivityInjector.MyAccountActivitySubcomponent.Factory> myAccountActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePairingViperConnectActivityInjector.PairingViperConnectActivitySubcomponent.Factory> pairingViperConnectActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePairNewPhoneActivityInjector.PairNewPhoneActivitySubcomponent.Factory> pairNewPhoneActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector.DashboardViperConnectMapFragmentSubcomponent.Factory> dashboardViperConnectMapFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeHelpFragmentInjector.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAuxSettingsActivityInjector.AuxSettingsActivitySubcomponent.Factory> auxSettingsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory> alertsFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeNewVehicleConfirmationActivityInjector.NewVehicleConfirmationActivitySubcomponent.Factory> newVehicleConfirmationActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDiagnosticsActivityInjector.DiagnosticsActivitySubcomponent.Factory> diagnosticsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAlertsActivityInjector.AlertsActivitySubcomponent.Factory> alertsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeManageAlertsActivityInjector.ManageAlertsActivitySubcomponent.Factory> manageAlertsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeD2dVehicleStatusFragmentInjector.D2dVehicleStatusFragmentSubcomponent.Factory> d2dVehicleStatusFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeEsp2VehicleStatusFragmentInjector.Esp2VehicleStatusFragmentSubcomponent.Factory> esp2VehicleStatusFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAddBluetoothVehicleActivityInjector.AddBluetoothVehicleActivitySubcomponent.Factory> addBluetoothVehicleActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeBluetoothConfiguredDevicesActivityInjector.BluetoothConfiguredDevicesActivitySubcomponent.Factory> bluetoothConfiguredDevicesActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector.BluetoothVehicleSettingsActivitySubcomponent.Factory> bluetoothVehicleSettingsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeDs4PairingInstructionsBluetoothFragmentInjector.Ds4PairingInstructionsBluetoothFragmentSubcomponent.Factory> ds4PairingInstructionsBluetoothFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePairingSearchFragmentInjector.PairingSearchFragmentSubcomponent.Factory> pairingSearchFragmentSubcomponentFactoryProvider;
    /**
     * The nested type is PowerSportIconPickerActivitySubcomponent, declared inside the
     * IconPickerActivity injector. The field name follows the nested type.
     */
    private Provider<AndroidBindingModule_ContributeIconPickerActivityInjector.PowerSportIconPickerActivitySubcomponent.Factory> powerSportIconPickerActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePowerSportStatusFragmentInjector.PowerSportStatusFragmentSubcomponent.Factory> powerSportStatusFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAdvertisementActivityInjector.AdvertisementActivitySubcomponent.Factory> advertisementActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeLinkVehicleActivityInjector.LinkVehicleActivitySubcomponent.Factory> linkVehicleActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePaymentConfirmationActivityInjector.PaymentConfirmationActivitySubcomponent.Factory> paymentConfirmationActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePaymentInformationActivityInjector.PaymentInformationActivitySubcomponent.Factory> paymentInformationActivitySubcomponentFactoryProvider;
    /**
     * The abstract activity classes (alert schedule, voice command) have their own factory
     * entries, separate from concrete alert activities such as CreateSpeedAlertActivity and
     * CreateSmartFenceAlertActivity.
     */
    private Provider<AndroidBindingModule_ContributeAbstractCreateAlertScheduleActivityInjector.AbstractCreateAlertScheduleActivitySubcomponent.Factory> abstractCreateAlertScheduleActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeCreateSpeedAlertActivityInjector.CreateSpeedAlertActivitySubcomponent.Factory> createSpeedAlertActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAbstractVoiceCommandActivityInjector.AbstractVoiceCommandActivitySubcomponent.Factory> abstractVoiceCommandActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeManageWhiteListFragmentInjector.ManageWhiteListFragmentSubcomponent.Factory> manageWhiteListFragmentSubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAcknowledgmentsActivityInjector.AcknowledgmentsActivitySubcomponent.Factory> acknowledgmentsActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributePromoCodeActivityInjector.PromoCodeActivitySubcomponent.Factory> promoCodeActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeCreateSmartFenceAlertActivityInjector.CreateSmartFenceAlertActivitySubcomponent.Factory> createSmartFenceAlertActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAlertLocationActivityInjector.AlertLocationActivitySubcomponent.Factory> alertLocationActivitySubcomponentFactoryProvider;
    private Provider<AndroidBindingModule_ContributeAllowNotificationsActivityInjector.AllowNotificationsActivitySubcomponent.Factory> allowNotificationsActivitySubcomponentFactoryProvider;
}
