package com.melrotro.viper.dependencies.component;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melrotro.viper.adapter.AlertsSlidingAdapter;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardModernFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector;
import com.melrotro.viper.dependencies.module.AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector;
import com.melrotro.viper.fragment.dashboard.DashboardModernFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardGpsMapFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardGpsMapFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.map.DashboardMapBaseFragment_MembersInjector;
import com.melrotro.viper.fragment.dashboard.map.DashboardNonGpsMapFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardViperConnectMapFragment;
import com.melrotro.viper.fragment.dashboard.map.DashboardViperConnectMapFragment_MembersInjector;
import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertHistoryForAssetUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.GetDatabasePowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.CreateSmartFenceScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateAndEnableSpeedAlertUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateSpeedAlertScheduleUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.DisableSpeedAlertOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertOnDeviceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.EnableSpeedAlertScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.SpeedAlertSwitchUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.FeedbackPreferencesRepository;
import com.melrotro.viper.utils.provider.string.StringProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Root of the dependency graph. The providers below are shared by every nested subcomponent, which
 * reaches them through the enclosing instance. Each fragment type has its own subcomponent and
 * factory pair.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

	private Provider<ApiManager> provideApiManagerProvider;
	private Provider<CommandManager> provideCommandManagerProvider;
	private Provider<ObserverScheduler> providerObserverSchedulerProvider;
	private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;
	private Provider<SessionManager> provideSessionManagerProvider;
	private Provider<SubscriberScheduler> providerSubscriberSchedulerProvider;
	private Provider<Context> provideApplicationContextProvider;
	private Provider<VehicleManager> provideVehicleManagerProvider;
	private Provider<StringProvider> stringProvider;

	/**
	 * Builds and injects the members of a DashboardGpsMapFragment. Every getter here creates new
	 * objects on each call and caches nothing, so two injections never share a use case instance
	 * built here.
	 */
	private final class DashboardGpsMapFragmentSubcomponentImpl
			implements AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector.DashboardGpsMapFragmentSubcomponent {
		/**
		 * The fragment argument is accepted to match the factory but is not stored. Injection
		 * works on the instance passed to inject() instead.
		 */
		private DashboardGpsMapFragmentSubcomponentImpl(DashboardGpsMapFragment fragment) {}

		private ColtErrorDialog getColtErrorDialog() {
			return new ColtErrorDialog(
			((SessionManager) provideSessionManagerProvider.get()));
		}

		private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
			return new GetAlertHistoryForAssetUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			((ApiManager) provideApiManagerProvider.get()),
			((SessionManager) provideSessionManagerProvider.get()));
		}

		private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
			return new FetchAndSaveAlertHistoryForAllAssetsUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getGetAlertHistoryForAssetUseCase(),
			((SessionManager) provideSessionManagerProvider.get()));
		}

		private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
			return new GetDatabasePowerSportStatusUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()));
		}

		/**
		 * One call builds four objects: this use case, a
		 * FetchAndSaveAlertHistoryForAllAssetsUseCase, the GetAlertHistoryForAssetUseCase inside
		 * it, and a GetDatabasePowerSportStatusUseCase.
		 */
		private FetchPartialPowerSportStatusUseCase getFetchPartialPowerSportStatusUseCase() {
			return new FetchPartialPowerSportStatusUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getFetchAndSaveAlertHistoryForAllAssetsUseCase(),
			getGetDatabasePowerSportStatusUseCase());
		}

		@Override
		public void inject(DashboardGpsMapFragment fragment) {
			injectDashboardGpsMapFragment(fragment);
		}

		/**
		 * Members are set in superclass-first order: map base, then dashboard map base, then this
		 * fragment's own fields. The fragment is returned only for chaining, and inject() drops
		 * it.
		 */
		@CanIgnoreReturnValue
		private DashboardGpsMapFragment injectDashboardGpsMapFragment(DashboardGpsMapFragment instance) {
			MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, provideReactiveLocationProvider.get());
			DashboardMapBaseFragment_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
			DashboardGpsMapFragment_MembersInjector.injectCommandManager(instance, provideCommandManagerProvider.get());
			DashboardGpsMapFragment_MembersInjector.injectSettingsManager(instance, DaggerApplicationComponent.this.getSettingsManager());
			DashboardGpsMapFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
			DashboardGpsMapFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
			DashboardGpsMapFragment_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance,
			getFetchPartialPowerSportStatusUseCase());
			return instance;
		}
	}

	/**
	 * Entry point for the GPS map fragment's subcomponent. A new subcomponent is made for each
	 * create() call.
	 */
	private final class DashboardGpsMapFragmentSubcomponentFactory
			implements AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector.DashboardGpsMapFragmentSubcomponent.Factory {
		@Override
		public AndroidBindingModule_ContributeDashboardGpsMapFragmentInjector.DashboardGpsMapFragmentSubcomponent create(DashboardGpsMapFragment fragment) {
			// A null fragment fails here with a NullPointerException, before any subcomponent or
			// dependency is built.
			Preconditions.checkNotNull(fragment);
			return new DashboardGpsMapFragmentSubcomponentImpl(fragment);
		}
	}

	/**
	 * Holds construction recipes for the modern dashboard fragment's dependencies. As in the other
	 * subcomponents, each getter returns a fresh object.
	 */
	private final class DashboardModernFragmentSubcomponentImpl
			implements AndroidBindingModule_ContributeDashboardModernFragmentInjector.DashboardModernFragmentSubcomponent {
		private DashboardModernFragmentSubcomponentImpl(DashboardModernFragment fragment) {}

		/**
		 * The repository is built from the application Context, not the fragment, so it is not
		 * tied to the fragment's lifetime.
		 */
		private FeedbackPreferencesRepository getFeedbackPreferencesRepository() {
			return new FeedbackPreferencesRepository(
			((Context) provideApplicationContextProvider.get()));
		}

		/**
		 * A new FeedbackPreferencesRepository is created for every FeedbackManager, so two
		 * managers from this getter do not share a repository object.
		 */
		private FeedbackManager getFeedbackManager() {
			return new FeedbackManager(
			getFeedbackPreferencesRepository(),
			((SessionManager) provideSessionManagerProvider.get()));
		}

		private ColtErrorDialog getColtErrorDialog() {
			return new ColtErrorDialog(
			((SessionManager) provideSessionManagerProvider.get()));
		}

		private GetAlertHistoryForAssetUseCase getGetAlertHistoryForAssetUseCase() {
			return new GetAlertHistoryForAssetUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			((ApiManager) provideApiManagerProvider.get()),
			((SessionManager) provideSessionManagerProvider.get()));
		}

		private FetchAndSaveAlertHistoryForAllAssetsUseCase getFetchAndSaveAlertHistoryForAllAssetsUseCase() {
			return new FetchAndSaveAlertHistoryForAllAssetsUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getGetAlertHistoryForAssetUseCase(),
			((SessionManager) provideSessionManagerProvider.get()));
		}

		private GetDatabasePowerSportStatusUseCase getGetDatabasePowerSportStatusUseCase() {
			return new GetDatabasePowerSportStatusUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()));
		}
	}

	/**
	 * The non-GPS map fragment needs only the location provider and the vehicle manager. Both come
	 * from shared providers, so this subcomponent has no getters of its own.
	 */
	private final class DashboardNonGpsMapFragmentSubcomponentImpl
			implements AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector.DashboardNonGpsMapFragmentSubcomponent {
		private DashboardNonGpsMapFragmentSubcomponentImpl(DashboardNonGpsMapFragment fragment) {}

		@Override
		public void inject(DashboardNonGpsMapFragment fragment) {
			injectDashboardNonGpsMapFragment(fragment);
		}

		@CanIgnoreReturnValue
		private DashboardNonGpsMapFragment injectDashboardNonGpsMapFragment(DashboardNonGpsMapFragment instance) {
			MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, provideReactiveLocationProvider.get());
			DashboardMapBaseFragment_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
			return instance;
		}
	}

	private final class DashboardNonGpsMapFragmentSubcomponentFactory
			implements AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector.DashboardNonGpsMapFragmentSubcomponent.Factory {
		@Override
		public AndroidBindingModule_ContributeDashboardNonGpsMapFragmentInjector.DashboardNonGpsMapFragmentSubcomponent create(DashboardNonGpsMapFragment fragment) {
			// Rejects a null fragment with a NullPointerException before a subcomponent is
			// created.
			Preconditions.checkNotNull(fragment);
			return new DashboardNonGpsMapFragmentSubcomponentImpl(fragment);
		}
	}

	/**
	 * Wires the ViperConnect map fragment. Its alert adapter pulls in the speed-alert and
	 * smart-fence use case trees, all rebuilt for each injection.
	 */
	private final class DashboardViperConnectMapFragmentSubcomponentImpl
			implements AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector.DashboardViperConnectMapFragmentSubcomponent {

		private EnableSpeedAlertOnDeviceUseCase getEnableSpeedAlertOnDeviceUseCase() {
			return new EnableSpeedAlertOnDeviceUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			((ApiManager) provideApiManagerProvider.get()));
		}

		private CreateSpeedAlertScheduleUseCase getCreateSpeedAlertScheduleUseCase() {
			return new CreateSpeedAlertScheduleUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			((ApiManager) provideApiManagerProvider.get()));
		}

		/**
		 * The scheduled variant combines three steps: deleting schedules, enabling on the device,
		 * and creating the schedule. Each of these gets its own new instance.
		 */
		private EnableSpeedAlertScheduledUseCase getEnableSpeedAlertScheduledUseCase() {
			return new EnableSpeedAlertScheduledUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getDeleteSchedulesForAssetsUseCase(),
			getEnableSpeedAlertOnDeviceUseCase(),
			getCreateSpeedAlertScheduleUseCase());
		}

		private EnableSpeedAlertAlwaysUseCase getEnableSpeedAlertAlwaysUseCase() {
			return new EnableSpeedAlertAlwaysUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getDeleteSchedulesForAssetsUseCase(),
			getEnableSpeedAlertOnDeviceUseCase());
		}

		private CreateAndEnableSpeedAlertUseCase getCreateAndEnableSpeedAlertUseCase() {
			return new CreateAndEnableSpeedAlertUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getEnableSpeedAlertScheduledUseCase(),
			getEnableSpeedAlertAlwaysUseCase());
		}

		private DisableSpeedAlertOnDeviceUseCase getDisableSpeedAlertOnDeviceUseCase() {
			return new DisableSpeedAlertOnDeviceUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getDeleteSchedulesForAssetsUseCase(),
			getEnableSpeedAlertOnDeviceUseCase());
		}

		/**
		 * Because nothing is cached, one switch use case holds three separate
		 * EnableSpeedAlertOnDeviceUseCase objects. Those come from the scheduled path, the always
		 * path and the disable path.
		 */
		private SpeedAlertSwitchUseCase getSpeedAlertSwitchUseCase() {
			return new SpeedAlertSwitchUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getCreateAndEnableSpeedAlertUseCase(),
			getDisableSpeedAlertOnDeviceUseCase());
		}

		private EnableSmartFenceOnDeviceUseCase getEnableSmartFenceOnDeviceUseCase() {
			return new EnableSmartFenceOnDeviceUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			((ApiManager) provideApiManagerProvider.get()),
			getSendCellularCommandUseCase());
		}

		/**
		 * The always variant clears schedules and then enables on the device. It needs no
		 * schedule-creation use case.
		 */
		private EnableSmartFenceAlwaysUseCase getEnableSmartFenceAlwaysUseCase() {
			return new EnableSmartFenceAlwaysUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getDeleteSchedulesForAssetsUseCase(),
			getEnableSmartFenceOnDeviceUseCase());
		}

		private CreateSmartFenceScheduleUseCase getCreateSmartFenceScheduleUseCase() {
			return new CreateSmartFenceScheduleUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			((ApiManager) provideApiManagerProvider.get()));
		}

		/**
		 * Unlike the always variant, this one takes the disable-on-device use case, alongside
		 * schedule deletion and schedule creation.
		 */
		private EnableSmartFenceScheduledUseCase getEnableSmartFenceScheduledUseCase() {
			return new EnableSmartFenceScheduledUseCase(
			((SubscriberScheduler) providerSubscriberSchedulerProvider.get()),
			((ObserverScheduler) providerObserverSchedulerProvider.get()),
			getDeleteSchedulesForAssetsUseCase(),
			getDisableSmartFenceOnDeviceUseCase(),
			getCreateSmartFenceScheduleUseCase());
		}

		/**
		 * The constructor arguments are positional. Their order must match the
		 * AlertsSlidingAdapter constructor exactly, because several share the same scheduler-based
		 * shape and cannot be told apart by type alone.
		 */
		private AlertsSlidingAdapter getAlertsSlidingAdapter() {
			return new AlertsSlidingAdapter(
			DaggerApplicationComponent.this.getSettingsManager(),
			stringProvider.get(),
			getColtErrorDialog(),
			getSendAlertCommand(),
			getDeleteAlertSchedule(),
			getDisableSmartFenceUseCase(),
			getSpeedAlertSwitchUseCase(),
			getEnableSmartFenceAlwaysUseCase(),
			getEnableSmartFenceScheduledUseCase(),
			getFetchPartialPowerSportStatusUseCase());
		}

		@Override
		public void inject(DashboardViperConnectMapFragment fragment) {
			injectDashboardViperConnectMapFragment(fragment);
		}

		/**
		 * This fragment receives the same members as the GPS map fragment, through the GPS map
		 * fragment's injectors. The sliding adapter is set last, after all inherited members.
		 */
		@CanIgnoreReturnValue
		private DashboardViperConnectMapFragment injectDashboardViperConnectMapFragment(DashboardViperConnectMapFragment instance) {
			MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, provideReactiveLocationProvider.get());
			DashboardMapBaseFragment_MembersInjector.injectVehicleManager(instance, provideVehicleManagerProvider.get());
			DashboardGpsMapFragment_MembersInjector.injectCommandManager(instance, provideCommandManagerProvider.get());
			DashboardGpsMapFragment_MembersInjector.injectSettingsManager(instance, DaggerApplicationComponent.this.getSettingsManager());
			DashboardGpsMapFragment_MembersInjector.injectStringProvider(instance, stringProvider.get());
			DashboardGpsMapFragment_MembersInjector.injectColtErrorDialog(instance, getColtErrorDialog());
			// This builds a separate power-sport status use case from the one inside the adapter
			// below. The fragment and its adapter therefore do not share that instance.
			DashboardGpsMapFragment_MembersInjector.injectFetchPartialPowerSportStatusUseCase(instance,
			getFetchPartialPowerSportStatusUseCase());
			DashboardViperConnectMapFragment_MembersInjector.injectAlertsSlidingAdapter(instance, getAlertsSlidingAdapter());
			return instance;
		}
	}

	private final class DashboardViperConnectMapFragmentSubcomponentFactory
			implements AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector.DashboardViperConnectMapFragmentSubcomponent.Factory {
		@Override
		public AndroidBindingModule_ContributeDashboardViperConnectMapFragmentInjector.DashboardViperConnectMapFragmentSubcomponent create(DashboardViperConnectMapFragment fragment) {
			// Rejects a null fragment with a NullPointerException before building the subcomponent
			// and its use case trees.
			Preconditions.checkNotNull(fragment);
			return new DashboardViperConnectMapFragmentSubcomponentImpl(fragment);
		}
	}

}
