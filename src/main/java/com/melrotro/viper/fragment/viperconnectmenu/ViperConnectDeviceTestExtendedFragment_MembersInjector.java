/*
 * Supplies a ViperConnectDeviceTestExtendedFragment with its test presenter through Dagger's
 * MembersInjector contract. The provider is held from construction, and each injectMembers call
 * takes a presenter from it and passes it to
 * TestViperConnectFragment_MembersInjector.injectTestPresenter, which performs the field write.
 */
package com.melrotro.viper.fragment.viperconnectmenu;

import com.melrotro.viper.fragment.viperconnect.TestViperConnectFragment_MembersInjector;
import com.melrotro.viper.fragment.viperconnect.presenter.TestViperConnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperConnectDeviceTestExtendedFragment_MembersInjector implements MembersInjector<ViperConnectDeviceTestExtendedFragment> {
  private final Provider<TestViperConnectPresenter> testPresenterProvider;

  public ViperConnectDeviceTestExtendedFragment_MembersInjector(
      Provider<TestViperConnectPresenter> testPresenterProvider) {
    this.testPresenterProvider = testPresenterProvider;
  }

  public static MembersInjector<ViperConnectDeviceTestExtendedFragment> create(
      Provider<TestViperConnectPresenter> testPresenterProvider) {
    return new ViperConnectDeviceTestExtendedFragment_MembersInjector(testPresenterProvider);
  }

  @Override
  public void injectMembers(ViperConnectDeviceTestExtendedFragment instance) {
    // A new get() runs on every injection, so whether two fragments share one presenter depends on
    // how the provider is bound.
    TestViperConnectFragment_MembersInjector.injectTestPresenter(instance, testPresenterProvider.get());
  }
}
