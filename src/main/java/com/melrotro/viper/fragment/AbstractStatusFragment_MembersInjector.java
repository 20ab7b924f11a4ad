/*
 * Fills the fragment's @Inject ColtErrorDialog field for Dagger. injectMembers asks the provider
 * for an instance on each call and assigns it through injectColtErrorDialog, which writes the
 * package-private field directly. Only that field is set, and the fragment must be injected before
 * displayColtErrorAlert uses the dialog.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractStatusFragment_MembersInjector implements MembersInjector<AbstractStatusFragment> {
  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  public AbstractStatusFragment_MembersInjector(
      Provider<ColtErrorDialog> coltErrorDialogProvider) {
    this.coltErrorDialogProvider = coltErrorDialogProvider;
  }

  public static MembersInjector<AbstractStatusFragment> create(
      Provider<ColtErrorDialog> coltErrorDialogProvider) {
    return new AbstractStatusFragment_MembersInjector(coltErrorDialogProvider);
  }

  @Override
  public void injectMembers(AbstractStatusFragment instance) {
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
  }

  public static void injectColtErrorDialog(AbstractStatusFragment instance,
      ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }
}
