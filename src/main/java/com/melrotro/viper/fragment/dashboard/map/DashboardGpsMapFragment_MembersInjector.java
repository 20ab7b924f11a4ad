/*
 * Fills the injected fields of a DashboardGpsMapFragment from dagger Providers. The constructor or
 * create stores the seven providers; injectMembers then calls get on each one and assigns the
 * results. It sets the fields declared in the map base classes first, through those classes' own
 * injectors, and then the five fields this fragment declares. The static inject methods write
 * package-private fields directly, so those fields must stay visible to this package.
 */
package com.melrotro.viper.fragment.dashboard.map;

import com.melrotro.viper.fragment.map.MapBaseFragment_MembersInjector;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.provider.string.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Holds one provider per dependency, including the two whose fields belong to the superclasses.
 */
public final class DashboardGpsMapFragment_MembersInjector implements MembersInjector<DashboardGpsMapFragment> {
	private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

	private final Provider<VehicleManager> vehicleManagerProvider;

	private final Provider<CommandManager> commandManagerProvider;

	private final Provider<SettingsManager> settingsManagerProvider;

	private final Provider<StringProvider> stringProvider;

	private final Provider<ColtErrorDialog> coltErrorDialogProvider;

	private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;

	/**
	 * Providers are only stored here; nothing is resolved until injectMembers runs, once per
	 * injected instance.
	 */
	public DashboardGpsMapFragment_MembersInjector(Provider<ReactiveLocationProvider> reactiveLocationProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<CommandManager> commandManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<StringProvider> stringProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
		this.reactiveLocationProvider = reactiveLocationProvider;
		this.vehicleManagerProvider = vehicleManagerProvider;
		this.commandManagerProvider = commandManagerProvider;
		this.settingsManagerProvider = settingsManagerProvider;
		this.stringProvider = stringProvider;
		this.coltErrorDialogProvider = coltErrorDialogProvider;
		this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
	}

	/**
	 * Static factory taking the same parameters, in the same order, as the constructor.
	 */
	public static MembersInjector<DashboardGpsMapFragment> create(Provider<ReactiveLocationProvider> reactiveLocationProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<CommandManager> commandManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<StringProvider> stringProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {
		return new DashboardGpsMapFragment_MembersInjector(reactiveLocationProvider, vehicleManagerProvider, commandManagerProvider, settingsManagerProvider, stringProvider, coltErrorDialogProvider, fetchPartialPowerSportStatusUseCaseProvider);
	}

	@Override
	public void injectMembers(DashboardGpsMapFragment instance) {
		// Base-class fields go first, through the base injectors, because reactiveLocationProvider
		// and vehicleManager are declared on the superclasses and not on this fragment.
		MapBaseFragment_MembersInjector.injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
		DashboardMapBaseFragment_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
		// Each call takes its own get from the provider; whether that returns a shared or a new
		// object depends on how the dependency is bound.
		injectCommandManager(instance, commandManagerProvider.get());
		injectSettingsManager(instance, settingsManagerProvider.get());
		injectStringProvider(instance, stringProvider.get());
		injectColtErrorDialog(instance, coltErrorDialogProvider.get());
		injectFetchPartialPowerSportStatusUseCase(instance, fetchPartialPowerSportStatusUseCaseProvider.get());
	}

	/**
	 * Assigns without any null check, so a null from the provider is stored as is.
	 */
	public static void injectCommandManager(DashboardGpsMapFragment instance, CommandManager commandManager) {
		instance.commandManager = commandManager;
	}

	public static void injectSettingsManager(DashboardGpsMapFragment instance, SettingsManager settingsManager) {
		instance.settingsManager = settingsManager;
	}

	public static void injectStringProvider(DashboardGpsMapFragment instance, StringProvider stringProvider) {
		instance.stringProvider = stringProvider;
	}

	public static void injectColtErrorDialog(DashboardGpsMapFragment instance, ColtErrorDialog coltErrorDialog) {
		instance.coltErrorDialog = coltErrorDialog;
	}

	public static void injectFetchPartialPowerSportStatusUseCase(DashboardGpsMapFragment instance, FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
		instance.fetchPartialPowerSportStatusUseCase = fetchPartialPowerSportStatusUseCase;
	}
}
