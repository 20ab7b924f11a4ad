/*
 * Dagger members injector for the power-sport icon picker activity. It fills three fields: the
 * presenter, a ColtErrorDialog and a GlobalSettingsChangedPreferenceRepository. injectMembers
 * fetches one value from each provider per call, in that order, and passes each one to a static
 * setter. Those setters can also be called on their own to assign a single field without touching
 * the others. Injection must run before the activity reads any of these fields.
 */
package com.melrotro.viper.screen.picker.icon;

import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerSportIconPickerActivity_MembersInjector implements MembersInjector<PowerSportIconPickerActivity> {
  private final Provider<PowerSportIconPickerPresenter> iconPickerPresenterProvider;

  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;

  public PowerSportIconPickerActivity_MembersInjector(
      Provider<PowerSportIconPickerPresenter> iconPickerPresenterProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    this.iconPickerPresenterProvider = iconPickerPresenterProvider;
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor. It only stores the providers; nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<PowerSportIconPickerActivity> create(
      Provider<PowerSportIconPickerPresenter> iconPickerPresenterProvider,
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    return new PowerSportIconPickerActivity_MembersInjector(
        iconPickerPresenterProvider,
        coltErrorDialogProvider,
        globalSettingsChangedPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(PowerSportIconPickerActivity instance) {
    // If a provider throws partway through, the fields assigned before it keep their new values
    // and the remaining ones are left as they were.
    injectIconPickerPresenter(instance, iconPickerPresenterProvider.get());
    injectColtErrorDialog(instance, coltErrorDialogProvider.get());
    injectGlobalSettingsChangedPreferenceRepository(instance,
        globalSettingsChangedPreferenceRepositoryProvider.get());
  }

  public static void injectIconPickerPresenter(
      PowerSportIconPickerActivity instance,
      PowerSportIconPickerPresenter iconPickerPresenter) {
    instance.iconPickerPresenter = iconPickerPresenter;
  }

  public static void injectColtErrorDialog(
      PowerSportIconPickerActivity instance, ColtErrorDialog coltErrorDialog) {
    instance.coltErrorDialog = coltErrorDialog;
  }

  /**
   * Assigns the argument directly with no null check, like the other two setters.
   */
  public static void injectGlobalSettingsChangedPreferenceRepository(
      PowerSportIconPickerActivity instance,
      GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
    instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
  }
}
