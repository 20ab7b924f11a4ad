/*
 * Sets the three injected fields of any BaseBluetoothCheckFragment, whatever its view and
 * presenter type arguments: the installation model, the Bluetooth status helper and the global
 * Bluetooth manager. injectMembers pulls one value from each stored provider, in that order, and
 * hands it to the matching static setter. The setters are public and static so that injectors of
 * subclasses can fill the inherited fields without an instance of this class, as
 * Ds4ConfirmationFragment_MembersInjector does. Each setter assigns the field directly, so those
 * fields must be visible from this package.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.fragment.viperconnect.presenter.BaseViperConnectInstallationPresenter;
import com.melrotro.viper.fragment.viperconnect.view.BaseViperConnectInstallationView;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link BaseBluetoothCheckFragment}.
 *
 */
public final class BaseBluetoothCheckFragment_MembersInjector<
    V extends BaseViperConnectInstallationView,
    P extends BaseViperConnectInstallationPresenter<V>>
  implements MembersInjector<BaseBluetoothCheckFragment<V, P>> {

  /**
   * Providers are queried on every injectMembers call rather than once at construction, so each
   * injection gets whatever the provider returns at that moment.
   */
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  public BaseBluetoothCheckFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
    this.installationProvider = installationProvider;
    this.bluetoothStatusHelperProvider = bluetoothStatusHelperProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
  }

  @Override
  public void injectMembers(BaseBluetoothCheckFragment<V, P> instance) {
    // Each get() is called once per injection, and the values go straight into the fields without
    // a null check.
    injectInstallation(instance, installationProvider.get());
    injectBluetoothStatusHelper(instance, bluetoothStatusHelperProvider.get());
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
  }

  /**
   * Generic static factory, so V and P are inferred at the call site; the injector itself holds no
   * type-specific state.
   */
  public static <
      V extends BaseViperConnectInstallationView,
      P extends BaseViperConnectInstallationPresenter<V>>
      MembersInjector<BaseBluetoothCheckFragment<V, P>> create(
          Provider<ViperConnectInstallationModel> installationProvider,
          Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider,
          Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
    return new BaseBluetoothCheckFragment_MembersInjector<V, P>(
        installationProvider, bluetoothStatusHelperProvider, globalBluetoothManagerProvider);
  }

  /**
   * Injects the {@code installation} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see BaseBluetoothCheckFragment#installation
   */
  public static <
      V extends BaseViperConnectInstallationView,
      P extends BaseViperConnectInstallationPresenter<V>>
      void injectInstallation(
          BaseBluetoothCheckFragment<V, P> instance,
          ViperConnectInstallationModel installation) {
    // Plain field assignment with no check, so a later call simply overwrites the earlier value.
    instance.installation = installation;
  }

  /**
   * Injects the {@code bluetoothStatusHelper} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see BaseBluetoothCheckFragment#bluetoothStatusHelper
   */
  public static <
      V extends BaseViperConnectInstallationView,
      P extends BaseViperConnectInstallationPresenter<V>>
      void injectBluetoothStatusHelper(
          BaseBluetoothCheckFragment<V, P> instance,
          BluetoothStatusHelper bluetoothStatusHelper) {
    instance.bluetoothStatusHelper = bluetoothStatusHelper;
  }

  /**
   * Injects the {@code globalBluetoothManager} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see BaseBluetoothCheckFragment#globalBluetoothManager
   */
  public static <
      V extends BaseViperConnectInstallationView,
      P extends BaseViperConnectInstallationPresenter<V>>
      void injectGlobalBluetoothManager(
          BaseBluetoothCheckFragment<V, P> instance,
          GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }
}
