/*
 * Sets the four injected dependencies of a CreateAccountActivity: the session manager, the DcsApi
 * client, the error dialog factory and the color provider. injectMembers draws one instance from
 * each stored Provider and passes it to a matching static setter that writes the activity's field.
 * The static setters can also be called on their own.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DcsApi> dcsApiProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  /**
   * Despite its name, this holds a Provider rather than a ColorProvider; injectMembers calls get
   * on it like the other three.
   */
  private final Provider<ColorProvider> colorProvider;

  public CreateAccountActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<DcsApi> dcsApiProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<ColorProvider> colorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.dcsApiProvider = dcsApiProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.colorProvider = colorProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<DcsApi> dcsApiProvider, Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<ColorProvider> colorProvider) {
    return new CreateAccountActivity_MembersInjector(sessionManagerProvider, dcsApiProvider, coltErrorDialogProvider, colorProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectDcsApi(instance, dcsApiProvider.get());
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    injectColorProvider(instance, colorProvider.get());
  }

  /**
   * Like the other three setters, this is a direct field write, so the activity fields must stay
   * non-private and reachable from this package.
   */
  public static void injectSessionManager(CreateAccountActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectDcsApi(CreateAccountActivity instance, DcsApi dcsApi) {
    instance.dcsApi = dcsApi;
  }

  public static void injectColtErrorDialog(CreateAccountActivity instance, ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }

  public static void injectColorProvider(CreateAccountActivity instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
