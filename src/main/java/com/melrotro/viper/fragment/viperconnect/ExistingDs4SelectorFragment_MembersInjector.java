/*
 * Dagger members injector for ExistingDs4SelectorFragment that fills four fields from four
 * providers. The installation model, BluetoothStatusHelper and GlobalBluetoothManager are written
 * through static inject methods of BaseBluetoothCheckFragment_MembersInjector, so those fields are
 * set exactly as for that type. Only the presenter field is set by this class's own method. create
 * wraps the providers, and injectMembers performs all four assignments in a fixed order.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.fragment.viperconnect.presenter.ExistingDs4SelectorPresenter;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExistingDs4SelectorFragment_MembersInjector implements MembersInjector<ExistingDs4SelectorFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<ExistingDs4SelectorPresenter> existingDs4SelectorPresenterProvider;

  public ExistingDs4SelectorFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<ExistingDs4SelectorPresenter> existingDs4SelectorPresenterProvider) {
    this.installationProvider = installationProvider;
    this.bluetoothStatusHelperProvider = bluetoothStatusHelperProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.existingDs4SelectorPresenterProvider = existingDs4SelectorPresenterProvider;
  }

  public static MembersInjector<ExistingDs4SelectorFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<BluetoothStatusHelper> bluetoothStatusHelperProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<ExistingDs4SelectorPresenter> existingDs4SelectorPresenterProvider) {
    return new ExistingDs4SelectorFragment_MembersInjector(installationProvider, bluetoothStatusHelperProvider, globalBluetoothManagerProvider, existingDs4SelectorPresenterProvider);
  }

  @Override
  public void injectMembers(ExistingDs4SelectorFragment instance) {
    // Passing the instance to another injector's static methods works because this fragment type
    // is accepted by their parameter type. Each provider's get runs once per injectMembers call.
    BaseBluetoothCheckFragment_MembersInjector.injectInstallation(instance, installationProvider.get());
    BaseBluetoothCheckFragment_MembersInjector.injectBluetoothStatusHelper(instance, bluetoothStatusHelperProvider.get());
    BaseBluetoothCheckFragment_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    // The presenter is assigned last, after the installation model and both Bluetooth dependencies
    // are already on the fragment.
    injectExistingDs4SelectorPresenter(instance, existingDs4SelectorPresenterProvider.get());
  }

  /**
   * Sets only the presenter field; this class has no setter of its own for the other three fields.
   */
  public static void injectExistingDs4SelectorPresenter(ExistingDs4SelectorFragment instance,
      ExistingDs4SelectorPresenter existingDs4SelectorPresenter) {
    instance.existingDs4SelectorPresenter = existingDs4SelectorPresenter;
  }
}
