/*
 * Settings screen for app-wide options. Its toolbar offers a back arrow, and it links to passcode,
 * units, acknowledgements and brand selection. A two-option toggle chooses between the dashboard
 * and the map as the home screen. The choice is kept in isMapHomeScreen while the screen is open
 * and is written to SettingsManager only when leaving by the toolbar arrow or the back button.
 * Brand selection opens another screen for a result, and onActivityResult shows the brand it
 * returns.
 */
package com.melrotro.viper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.BrandUtils;
import com.melrotro.viper.view.togglebutton.AbstractToggleButton;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundDark;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This class provides ability to set settings specific to the application.
 */
public class AppSettingsActivity extends AbstractSmartstartActivity implements InjectableActivity {

  /**
   * This is read in onCreate, so it must already be injected when onCreate runs.
   */
  @Inject SettingsManager settingsManager;

  @BindView(com.norlera.android.viper.R.id.toolbar_default_viper) Toolbar toolbar;
  @BindView(com.norlera.android.viper.R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.activity_app_settings_double_toggle_home_screen) DoubleToggleButtonBackgroundDark
      toggleButtonHomeScreen;
  @BindDrawable(R.drawable.ic_action_back_branded) Drawable backArrowDrawable;

  /**
   * Holds the pending home-screen choice: true means the map is the home screen, false means the
   * dashboard. It is only saved on exit.
   */
  private boolean isMapHomeScreen = false;

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    toolbarTitle.setText(getResources().getString(R.string.app_settings_title));
    toolbar.setNavigationIcon(backArrowDrawable);
    // The toolbar arrow saves first and then finishes, the same as the back button does.
    toolbar.setNavigationOnClickListener(v -> onNavigatingBack());

    // The stored value is loaded before the toggle is set up, so the toggle starts on the saved
    // choice.
    isMapHomeScreen = settingsManager.isMapHomeScreen();
    this.toggleButtonHomeScreen.setCallback(createDashboardHomeScreenChangedListener());
    // The first button stands for the dashboard, so it is checked when the map is not the home
    // screen; a stored true shows the second button checked.
    this.toggleButtonHomeScreen.setFirstButtonChecked(!this.isMapHomeScreen);

    BrandUtils.displaySelectedBrand(this);
  }

  /**
   * Returns the layout resource file to be inflated in this activity.
   *
   * @return Layout resource ID.
   */
  @Override public int getContentView() {
    return R.layout.activity_app_settings;
  }

  /**
   * Saving before finish() makes sure the pending toggle choice is stored before the activity is
   * torn down.
   */
  public void onNavigatingBack() {
    saveSettings();
    finish();
  }

  /**
   * Callback executed when the set passcode button is clicked.
   */
  @OnClick(R.id.activity_app_settings_set_passcode) public void onSetPasscodeClick() {
    final Intent passcodeSettingsActivityIntent =
        Henson.with(this).gotoPasscodeSettingsActivity().build();
    startActivity(passcodeSettingsActivityIntent);
  }

  /**
   * Callback executed when the set units button is clicked.
   */
  @OnClick(R.id.activity_app_settings_set_units) public void onSetUnitsClick() {
    final Intent unitSettingsActivityIntent = Henson.with(this).gotoUnitsSettingsActivity().build();
    startActivity(unitSettingsActivityIntent);
  }

  /**
   * Callback executed when the view acknowledgements button is clicked.
   */
  @OnClick(R.id.activity_app_settings_view_acknowledgements) public void onAcknowledgementsClick() {
    final Intent acknowledgmentsActivityIntent =
        Henson.with(this).gotoAcknowledgmentsActivity().build();
    startActivity(acknowledgmentsActivityIntent);
  }

  /**
   * Called when a brand was selected by the user.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for the SETTINGS request code is handled here; this path reads
    // data, so it relies on the brand selector returning a non-null Intent with RESULT_OK.
    if (requestCode == RequestCode.SETTINGS.ordinal() && resultCode == RESULT_OK) {
      // The selected brand name arrives as a string extra under this key and is handed on to be
      // displayed.
      BrandUtils.displaySelectedBrand(
          this, data.getStringExtra("BrandUtils.brand_selected_name"));
    } else {
      // Other request codes and cancelled results go to the superclass unchanged.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onBackPressed() {
    // Saving before super.onBackPressed() stores the choice before the default back handling
    // closes the screen.
    saveSettings();
    super.onBackPressed();
  }

  /**
   * Launches the screen for the user to select a brand to be displayed within the application.
   */
  public void onSelectBrandClick(View view) {
    Timber.d("Called select brand.");
    // The request code passed here is the one onActivityResult checks, so the two must match for
    // the result to be handled.
    BrandUtils.launchBrandSelector(this, RequestCode.SETTINGS.ordinal());
  }

  /**
   * This is the only place the choice is saved. Leaving the screen in other ways, such as the
   * process ending, loses any change not yet saved.
   */
  private void saveSettings() {
    this.settingsManager.updateDashboardSettings(this.isMapHomeScreen);
  }

  /**
   * The listener only updates the pending field: first button sets dashboard (false) and second
   * button sets map (true). Nothing is saved until exit.
   */
  private AbstractToggleButton.OnCheckedChangeListener createDashboardHomeScreenChangedListener() {
    return new AbstractToggleButton.OnCheckedChangeListener() {

      @Override public void onFirstChecked() {
        isMapHomeScreen = false;
      }

      @Override public void onSecondaryChecked() {
        isMapHomeScreen = true;
      }
    };
  }
}
