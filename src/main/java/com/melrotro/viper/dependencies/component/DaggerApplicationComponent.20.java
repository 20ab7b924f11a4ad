package com.melrotro.viper.dependencies.component;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor_Factory;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeIconPickerActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeMyAccountActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentConfirmationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentInformationActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePaymentReviewActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePlanDetailsActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributePromoCodeActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeSelectPlanActivityInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeStartupActivityInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.billing.GetAvailablePlansUseCase;
import com.melrotro.viper.interactor.usecase.billing.GetAvailablePlansUseCase_Factory;
import com.melrotro.viper.interactor.usecase.user.LogoutUseCase;
import com.melrotro.viper.interactor.usecase.user.LogoutUseCase_Factory;
import com.melrotro.viper.interactor.usecase.user.SendMessageToWatchUseCase;
import com.melrotro.viper.interactor.usecase.user.SendMessageToWatchUseCase_Factory;
import com.melrotro.viper.interactor.usecase.vehicle.RefreshVehiclesListUseCase;
import com.melrotro.viper.interactor.usecase.vehicle.RefreshVehiclesListUseCase_Factory;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;
import com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity;
import com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationActivity_MembersInjector;
import com.melrotro.viper.screen.billing.paymentconfirmation.PaymentConfirmationPresenter_Factory;
import com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity;
import com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationActivity_MembersInjector;
import com.melrotro.viper.screen.billing.paymentinformation.PaymentInformationPresenter_Factory;
import com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity;
import com.melrotro.viper.screen.billing.paymentreview.PaymentReviewActivity_MembersInjector;
import com.melrotro.viper.screen.billing.paymentreview.PaymentReviewPresenter_Factory;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsActivity_MembersInjector;
import com.melrotro.viper.screen.billing.plan.plandetails.PlanDetailsPresenter_Factory;
import com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity;
import com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanActivity_MembersInjector;
import com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanPresenter_Factory;
import com.melrotro.viper.screen.billing.promocode.PromoCodeActivity;
import com.melrotro.viper.screen.billing.promocode.PromoCodeActivity_MembersInjector;
import com.melrotro.viper.screen.billing.promocode.PromoCodePresenter_Factory;
import com.melrotro.viper.screen.myaccount.MyAccountActivity;
import com.melrotro.viper.screen.myaccount.MyAccountActivity_MembersInjector;
import com.melrotro.viper.screen.myaccount.MyAccountPresenter;
import com.melrotro.viper.screen.myaccount.MyAccountPresenter_Factory;
import com.melrotro.viper.screen.picker.icon.PowerSportIconPickerActivity;
import com.melrotro.viper.screen.picker.icon.PowerSportIconPickerActivity_MembersInjector;
import com.melrotro.viper.screen.picker.icon.PowerSportIconPickerPresenter;
import com.melrotro.viper.screen.picker.icon.PowerSportIconPickerPresenter_Factory;
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity;
import com.melrotro.viper.screen.startup.StartupActivity;
import com.melrotro.viper.screen.startup.StartupActivity_MembersInjector;
import com.melrotro.viper.screen.startup.StartupPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds the application-wide providers, plus one factory and one implementation
 * class per activity. Each factory create call yields a separate subcomponent whose presenter
 * cache is independent of every other one.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Every subcomponent's initialize reads these fields when it is constructed, not when a
     * presenter is built. So all of them must be assigned before the first factory create call. A
     * field that is still null at that moment stays null inside that subcomponent's factories.
     */
    private Provider<String> phoneSimCountryProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<BluetoothManager> provideBluetoothManagerProvider;
    private Provider<GlobalSettingsChangedPreferenceRepository> provideGlobalSettingsChangedPreferenceRepositoryProvider;
    private Provider<SessionManager> provideSessionManagerProvider;
    private Provider<VehicleManager> provideVehicleManagerProvider;
    private Provider<ObserverScheduler> providerObserverSchedulerProvider;
    private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;

    // unscoped
    private final class StartupActivitySubcomponentFactory implements AndroidBindingModule_ContributeStartupActivityInjector.StartupActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributeStartupActivityInjector.StartupActivitySubcomponent create(StartupActivity activity) {
            // A null activity throws NullPointerException here, so the failure shows at create
            // rather than later during inject.
            Preconditions.checkNotNull(activity);
            return new StartupActivitySubcomponentImpl(activity);
        }
    }

    private final class StartupActivitySubcomponentImpl implements AndroidBindingModule_ContributeStartupActivityInjector.StartupActivitySubcomponent {
        /**
         * Raw type; get() returns Object, and the members injector receives it without a cast at
         * this call site.
         */
        private Provider startupPresenterProvider;

        private StartupActivitySubcomponentImpl(StartupActivity startupActivity) {

            initialize(startupActivity);
        }

        /**
         * The presenter provider field is a raw Provider, so assigning the typed DoubleCheck
         * result needs the unchecked suppression.
         */
        @SuppressWarnings("unchecked")
        private void initialize(StartupActivity startupActivity) {
            // DoubleCheck caches the first presenter for the life of this subcomponent, so
            // repeated inject calls on the same subcomponent receive the same presenter. A
            // subcomponent made by another create call builds its own.
            this.startupPresenterProvider = DoubleCheck.provider(StartupPresenter_Factory.create());
        }

        @Override
        public void inject(StartupActivity startupActivity) {
            injectStartupActivity(startupActivity);
        }

        /**
         * Returns the instance it was given so a caller may chain; inject discards the result.
         */
        @CanIgnoreReturnValue
        private StartupActivity injectStartupActivity(StartupActivity instance) {
            StartupActivity_MembersInjector.injectPresenter(instance, startupPresenterProvider.get());
            return instance;
        }
    }

    // unscoped
    private final class SelectPlanActivitySubcomponentFactory implements AndroidBindingModule_ContributeSelectPlanActivityInjector.SelectPlanActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributeSelectPlanActivityInjector.SelectPlanActivitySubcomponent create(SelectPlanActivity activity) {
            // Rejects a null activity with NullPointerException before any provider is wired.
            Preconditions.checkNotNull(activity);
            return new SelectPlanActivitySubcomponentImpl(activity);
        }
    }

    private final class SelectPlanActivitySubcomponentImpl implements AndroidBindingModule_ContributeSelectPlanActivityInjector.SelectPlanActivitySubcomponent {
        private Provider<GetAvailablePlansUseCase> getAvailablePlansUseCaseProvider;

        private Provider selectPlanPresenterProvider;

        private SelectPlanActivitySubcomponentImpl(SelectPlanActivity selectPlanActivity) {

            initialize(selectPlanActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(SelectPlanActivity selectPlanActivity) {
            // Unscoped, so every get() creates a new use case. The presenter below is memoized, so
            // in practice the use case is built once per subcomponent.
            this.getAvailablePlansUseCaseProvider = GetAvailablePlansUseCase_Factory.create(providerSubscriberSchedulerProvider, providerObserverSchedulerProvider);
            // The presenter is cached per subcomponent. A second inject into another
            // SelectPlanActivity through the same subcomponent would share this presenter and its
            // use case.
            this.selectPlanPresenterProvider = DoubleCheck.provider(SelectPlanPresenter_Factory.create(getAvailablePlansUseCaseProvider));
        }

        @Override
        public void inject(SelectPlanActivity selectPlanActivity) {
            injectSelectPlanActivity(selectPlanActivity);
        }

        @CanIgnoreReturnValue
        private SelectPlanActivity injectSelectPlanActivity(SelectPlanActivity instance) {
            SelectPlanActivity_MembersInjector.injectPresenter(instance, selectPlanPresenterProvider.get());
            return instance;
        }
    }

    // unscoped
    private final class PromoCodeActivitySubcomponentFactory implements AndroidBindingModule_ContributePromoCodeActivityInjector.PromoCodeActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributePromoCodeActivityInjector.PromoCodeActivitySubcomponent create(PromoCodeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PromoCodeActivitySubcomponentImpl(activity);
        }
    }

    private final class PromoCodeActivitySubcomponentImpl implements AndroidBindingModule_ContributePromoCodeActivityInjector.PromoCodeActivitySubcomponent {

        private Provider promoCodePresenterProvider;

        private PromoCodeActivitySubcomponentImpl(PromoCodeActivity promoCodeActivity) {

            initialize(promoCodeActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PromoCodeActivity promoCodeActivity) {
            this.promoCodePresenterProvider = DoubleCheck.provider(PromoCodePresenter_Factory.create());
        }

        @Override
        public void inject(PromoCodeActivity promoCodeActivity) {
            injectPromoCodeActivity(promoCodeActivity);
        }

        @CanIgnoreReturnValue
        private PromoCodeActivity injectPromoCodeActivity(PromoCodeActivity instance) {
            PromoCodeActivity_MembersInjector.injectPresenter(instance, promoCodePresenterProvider.get());
            return instance;
        }
    }

    // unscoped
    private final class PlanDetailsActivitySubcomponentFactory implements AndroidBindingModule_ContributePlanDetailsActivityInjector.PlanDetailsActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributePlanDetailsActivityInjector.PlanDetailsActivitySubcomponent create(PlanDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PlanDetailsActivitySubcomponentImpl(activity);
        }
    }

    private final class PlanDetailsActivitySubcomponentImpl implements AndroidBindingModule_ContributePlanDetailsActivityInjector.PlanDetailsActivitySubcomponent {

        private Provider planDetailsPresenterProvider;

        private PlanDetailsActivitySubcomponentImpl(PlanDetailsActivity planDetailsActivity) {

            initialize(planDetailsActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PlanDetailsActivity planDetailsActivity) {
            this.planDetailsPresenterProvider = DoubleCheck.provider(PlanDetailsPresenter_Factory.create());
        }

        @Override
        public void inject(PlanDetailsActivity planDetailsActivity) {
            injectPlanDetailsActivity(planDetailsActivity);
        }

        @CanIgnoreReturnValue
        private PlanDetailsActivity injectPlanDetailsActivity(PlanDetailsActivity instance) {
            PlanDetailsActivity_MembersInjector.injectPresenter(instance, planDetailsPresenterProvider.get());
            return instance;
        }
    }

    // unscoped
    private final class PaymentReviewActivitySubcomponentFactory implements AndroidBindingModule_ContributePaymentReviewActivityInjector.PaymentReviewActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributePaymentReviewActivityInjector.PaymentReviewActivitySubcomponent create(PaymentReviewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PaymentReviewActivitySubcomponentImpl(activity);
        }
    }

    private final class PaymentReviewActivitySubcomponentImpl implements AndroidBindingModule_ContributePaymentReviewActivityInjector.PaymentReviewActivitySubcomponent {

        private Provider paymentReviewPresenterProvider;

        private PaymentReviewActivitySubcomponentImpl(PaymentReviewActivity paymentReviewActivity) {

            initialize(paymentReviewActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PaymentReviewActivity paymentReviewActivity) {
            this.paymentReviewPresenterProvider = DoubleCheck.provider(PaymentReviewPresenter_Factory.create());
        }

        @Override
        public void inject(PaymentReviewActivity paymentReviewActivity) {
            injectPaymentReviewActivity(paymentReviewActivity);
        }

        @CanIgnoreReturnValue
        private PaymentReviewActivity injectPaymentReviewActivity(PaymentReviewActivity instance) {
            PaymentReviewActivity_MembersInjector.injectPresenter(instance, paymentReviewPresenterProvider.get());
            return instance;
        }
    }

    // unscoped
    private final class PaymentInformationActivitySubcomponentFactory implements AndroidBindingModule_ContributePaymentInformationActivityInjector.PaymentInformationActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributePaymentInformationActivityInjector.PaymentInformationActivitySubcomponent create(PaymentInformationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PaymentInformationActivitySubcomponentImpl(activity);
        }
    }

    private final class PaymentInformationActivitySubcomponentImpl implements AndroidBindingModule_ContributePaymentInformationActivityInjector.PaymentInformationActivitySubcomponent {
        private Provider paymentInformationPresenterProvider;

        private PaymentInformationActivitySubcomponentImpl(PaymentInformationActivity paymentInformationActivity) { initialize(paymentInformationActivity); }

        @SuppressWarnings("unchecked")
        private void initialize(PaymentInformationActivity paymentInformationActivity) {
            this.paymentInformationPresenterProvider = DoubleCheck.provider(PaymentInformationPresenter_Factory.create());
        }

        @Override
        public void inject(PaymentInformationActivity paymentInformationActivity) {
            injectPaymentInformationActivity(paymentInformationActivity);
        }

        @CanIgnoreReturnValue
        private PaymentInformationActivity injectPaymentInformationActivity(PaymentInformationActivity instance) {
            PaymentInformationActivity_MembersInjector.injectPresenter(instance, paymentInformationPresenterProvider.get());
            return instance;
        }
    }

    // unscoped
    private final class PaymentConfirmationActivitySubcomponentFactory implements AndroidBindingModule_ContributePaymentConfirmationActivityInjector.PaymentConfirmationActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributePaymentConfirmationActivityInjector.PaymentConfirmationActivitySubcomponent create(PaymentConfirmationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PaymentConfirmationActivitySubcomponentImpl(activity);
        }
    }

    private final class PaymentConfirmationActivitySubcomponentImpl implements AndroidBindingModule_ContributePaymentConfirmationActivityInjector.PaymentConfirmationActivitySubcomponent {
        private Provider paymentConfirmationPresenterProvider;

        private PaymentConfirmationActivitySubcomponentImpl(PaymentConfirmationActivity paymentConfirmationActivity) { initialize(paymentConfirmationActivity); }

        @SuppressWarnings("unchecked")
        private void initialize(PaymentConfirmationActivity paymentConfirmationActivity) {
            this.paymentConfirmationPresenterProvider = DoubleCheck.provider(PaymentConfirmationPresenter_Factory.create());
        }

        @Override
        public void inject(PaymentConfirmationActivity paymentConfirmationActivity) {
            injectPaymentConfirmationActivity(paymentConfirmationActivity);
        }

        @CanIgnoreReturnValue
        private PaymentConfirmationActivity injectPaymentConfirmationActivity(PaymentConfirmationActivity instance) {
            PaymentConfirmationActivity_MembersInjector.injectPresenter(instance, paymentConfirmationPresenterProvider.get());
            return instance;
        }
    }

    // unscoped
    private final class MyAccountActivitySubcomponentFactory implements AndroidBindingModule_ContributeMyAccountActivityInjector.MyAccountActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributeMyAccountActivityInjector.MyAccountActivitySubcomponent create(MyAccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MyAccountActivitySubcomponentImpl(activity);
        }
    }

    private final class MyAccountActivitySubcomponentImpl implements AndroidBindingModule_ContributeMyAccountActivityInjector.MyAccountActivitySubcomponent {
        private Provider<SendMessageToWatchUseCase> sendMessageToWatchUseCaseProvider;

        private Provider<RefreshVehiclesListUseCase> refreshVehiclesListUseCaseProvider;

        private Provider<LogoutUseCase> logoutUseCaseProvider;

        private Provider<MyAccountPresenter> myAccountPresenterProvider;

        private MyAccountActivitySubcomponentImpl(MyAccountActivity myAccountActivity) {

            initialize(myAccountActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MyAccountActivity myAccountActivity) {
            // These use-case providers are not wrapped in DoubleCheck, so each get() builds a
            // fresh use case. They are requested only when the memoized presenter below is first
            // built, so one presenter holds one set of use cases.
            this.sendMessageToWatchUseCaseProvider = SendMessageToWatchUseCase_Factory.create(providerSubscriberSchedulerProvider, providerObserverSchedulerProvider);
            this.refreshVehiclesListUseCaseProvider = RefreshVehiclesListUseCase_Factory.create(providerSubscriberSchedulerProvider, providerObserverSchedulerProvider, provideVehicleManagerProvider);
            this.logoutUseCaseProvider = LogoutUseCase_Factory.create(providerSubscriberSchedulerProvider,
                                                                      providerObserverSchedulerProvider,
                                                                      provideSessionManagerProvider,
                                                                      provideVehicleManagerProvider,
                                                                      provideBluetoothManagerProvider);
            // Only the presenter is memoized here. The session manager and application context
            // come straight from the enclosing component's providers, so their lifetime is
            // whatever those providers give.
            this.myAccountPresenterProvider = DoubleCheck.provider(MyAccountPresenter_Factory.create(provideApplicationContextProvider,
                                                                                                     sendMessageToWatchUseCaseProvider,
                                                                                                     refreshVehiclesListUseCaseProvider,
                                                                                                     provideSessionManagerProvider,
                                                                                                     logoutUseCaseProvider,
                                                                                                     phoneSimCountryProvider));
        }

        @Override
        public void inject(MyAccountActivity myAccountActivity) {
            injectMyAccountActivity(myAccountActivity);
        }

        @CanIgnoreReturnValue
        private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
            // The session manager is fetched on every inject. The presenter get() builds the
            // presenter only on its first call, and that first call also pulls the application
            // context, the three use cases and the sim-country string.
            MyAccountActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
            MyAccountActivity_MembersInjector.injectPresenter(instance, myAccountPresenterProvider.get());

            return instance;
        }
    }

    // unscoped
    private final class PowerSportIconPickerActivitySubcomponentFactory implements AndroidBindingModule_ContributeIconPickerActivityInjector.PowerSportIconPickerActivitySubcomponent.Factory {
        @Override
        public AndroidBindingModule_ContributeIconPickerActivityInjector.PowerSportIconPickerActivitySubcomponent create(PowerSportIconPickerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PowerSportIconPickerActivitySubcomponentImpl(activity);
        }
    }

    private final class PowerSportIconPickerActivitySubcomponentImpl implements AndroidBindingModule_ContributeIconPickerActivityInjector.PowerSportIconPickerActivitySubcomponent {
        private Provider<PowerSportIconPickerPresenter> powerSportIconPickerPresenterProvider;

        private PowerSportIconPickerActivitySubcomponentImpl(PowerSportIconPickerActivity powerSportIconPickerActivity) { initialize(powerSportIconPickerActivity); }

        /**
         * This dialog is not memoized. Each injection gets a new dialog, and the session manager
         * is taken from its provider at that moment.
         */
        private ColtErrorDialog getColtErrorDialog() {
            return new ColtErrorDialog(provideSessionManagerProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(PowerSportIconPickerActivity powerSportIconPickerActivity) {
            this.powerSportIconPickerPresenterProvider = DoubleCheck.provider(PowerSportIconPickerPresenter_Factory.create());
        }

        @Override
        public void inject(PowerSportIconPickerActivity powerSportIconPickerActivity) {
            injectPowerSportIconPickerActivity(powerSportIconPickerActivity);
        }

        @CanIgnoreReturnValue
        private PowerSportIconPickerActivity injectPowerSportIconPickerActivity(PowerSportIconPickerActivity instance) {
            PowerSportIconPickerActivity_MembersInjector.injectIconPickerPresenter(instance, powerSportIconPickerPresenterProvider.get());
            // A new dialog per injected activity, unlike the presenter above, which is shared for
            // the life of this subcomponent.
            PowerSportIconPickerActivity_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
            PowerSportIconPickerActivity_MembersInjector.injectGlobalSettingsChangedPreferenceRepository(instance, provideGlobalSettingsChangedPreferenceRepositoryProvider.get());

            return instance;
        }
    }

    private final class BluetoothVehicleSettingsActivitySubcomponentImpl implements AndroidBindingModule_ContributeBluetoothVehicleSettingsActivityInjector.BluetoothVehicleSettingsActivitySubcomponent {

        private BluetoothVehicleSettingsActivitySubcomponentImpl(BluetoothVehicleSettingsActivity bluetoothVehicleSettingsActivity) { }

        /**
         * Each call constructs a new executor and runs member injection on it before returning, so
         * no executor is shared between calls.
         */
        private BluetoothCommandExecutor getBluetoothCommandExecutor() {
            return injectBluetoothCommandExecutor(BluetoothCommandExecutor_Factory.newInstance());
        }
    }
}
