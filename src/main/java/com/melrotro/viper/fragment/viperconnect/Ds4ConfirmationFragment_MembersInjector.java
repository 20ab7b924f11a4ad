/*
 * Fills the injected fields of a Ds4ConfirmationFragment: the three inherited from
 * BaseBluetoothCheckFragment and its own confirmation presenter. The inherited fields go through
 * BaseBluetoothCheckFragment_MembersInjector's static setters, so the logic that writes base-class
 * fields lives in one place. Only the presenter field is set here. Each injection pulls one value
 * from each of the four providers.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.fragment.viperconnect.presenter.Ds4ConfirmationPresenter;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link Ds4ConfirmationFragment}.
 *
 */
public final class Ds4ConfirmationFragment_MembersInjector
  implements MembersInjector<Ds4ConfirmationFragment> {

  /**
   * The first three providers supply the values the base-class setters take; they are held here
   * because those setters are static and accept values, not providers.
   */
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<Ds4ConfirmationPresenter> ds4ConfirmationPresenterProvider;

  public Ds4ConfirmationFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<Ds4ConfirmationPresenter> ds4ConfirmationPresenterProvider) {
    this.installationProvider = installationProvider;
    this.bluetoothStatusHelperProvider = bluetoothStatusHelperProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.ds4ConfirmationPresenterProvider = ds4ConfirmationPresenterProvider;
  }

  @Override
  public void injectMembers(Ds4ConfirmationFragment instance) {
    // Inherited fields are set first, in the same order the base-class injector uses, and the
    // subclass's own presenter last.
    BaseBluetoothCheckFragment_MembersInjector.injectInstallation(
        instance, installationProvider.get());
    BaseBluetoothCheckFragment_MembersInjector.injectBluetoothStatusHelper(
        instance, bluetoothStatusHelperProvider.get());
    BaseBluetoothCheckFragment_MembersInjector.injectGlobalBluetoothManager(
        instance, globalBluetoothManagerProvider.get());
    injectDs4ConfirmationPresenter(instance, ds4ConfirmationPresenterProvider.get());
  }

  /**
   * Builds a new injector on each call; nothing is cached.
   */
  public static MembersInjector<Ds4ConfirmationFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<Ds4ConfirmationPresenter> ds4ConfirmationPresenterProvider) {
    return new Ds4ConfirmationFragment_MembersInjector(
        installationProvider,
        bluetoothStatusHelperProvider,
        globalBluetoothManagerProvider,
        ds4ConfirmationPresenterProvider);
  }

  /**
   * Injects the {@code ds4ConfirmationPresenter} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see Ds4ConfirmationFragment#ds4ConfirmationPresenter
   */
  public static void injectDs4ConfirmationPresenter(
      Ds4ConfirmationFragment instance, Ds4ConfirmationPresenter ds4ConfirmationPresenter) {
    // Assigned directly, so the presenter field must be visible from this package.
    instance.ds4ConfirmationPresenter = ds4ConfirmationPresenter;
  }
}
