/*
 * Dagger members injector that places a TestViperConnectPresenter, taken from its single provider,
 * into the fragment's testPresenter field when injectMembers runs.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.fragment.viperconnect.presenter.TestViperConnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestViperConnectFragment_MembersInjector implements MembersInjector<TestViperConnectFragment> {
  private final Provider<TestViperConnectPresenter> testPresenterProvider;

  public TestViperConnectFragment_MembersInjector(
      Provider<TestViperConnectPresenter> testPresenterProvider) {
    this.testPresenterProvider = testPresenterProvider;
  }

  public static MembersInjector<TestViperConnectFragment> create(
      Provider<TestViperConnectPresenter> testPresenterProvider) {
    return new TestViperConnectFragment_MembersInjector(testPresenterProvider);
  }

  @Override
  public void injectMembers(TestViperConnectFragment instance) {
    // No installation model is injected here; get is called once per injectMembers call.
    injectTestPresenter(instance, testPresenterProvider.get());
  }

  /**
   * Public and static so the field can be set directly, with no provider, from any code that holds
   * the fragment.
   */
  public static void injectTestPresenter(TestViperConnectFragment instance,
      TestViperConnectPresenter testPresenter) {
    instance.testPresenter = testPresenter;
  }
}
