/*
 * Lets the user choose temperature and distance units with two two-button toggles, and saves the
 * choice when the screen is left through back. onCreate copies the stored settings into two
 * booleans and sets each toggle from them. The toggle callbacks change only those booleans, and
 * onBackPressed writes both for the last logged-in account. The first button stands for Fahrenheit
 * or miles; the second stands for Celsius or kilometres.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.melrotro.viper.R;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.view.togglebutton.AbstractToggleButton;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundDark;

import javax.inject.Inject;

import timber.log.Timber;

public class UnitsSettingsActivity extends AbstractSmartstartActivity implements InjectableActivity {

  @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
  Toolbar toolbar;
  @BindView(com.norlera.android.viper.R.id.toolbar_title)
  TextView toolbarTitleTextView;
  @BindView(R.id.activity_units_settings_toggle_button_temperature)
  DoubleToggleButtonBackgroundDark doubleToggleButtonTemperature;
  @BindView(R.id.activity_units_settings_toggle_button_measurement_system)
  DoubleToggleButtonBackgroundDark doubleToggleButtonMeasurementSystem;

  @BindString(R.string.app_settings_title)
  String appSettingsTitle;

  @Inject
  SessionManager sessionManager;
  @Inject
  SettingsManager settingsManager;

  /**
   * Working copies of the settings, written back only in onBackPressed.
   */
  private boolean isUnitsCelsius;
  private boolean isUnitsKilometers;

  /**
   * The first button means Fahrenheit and the secondary button means Celsius.
   */
  private final AbstractToggleButton.OnCheckedChangeListener callbackTemperature = new AbstractToggleButton.OnCheckedChangeListener() {
    @Override
    public void onFirstChecked() {
      Timber.d("Temperature C -> F");
      isUnitsCelsius = false;
    }

    @Override
    public void onSecondaryChecked() {
      Timber.d("Temperature F -> C");
      isUnitsCelsius = true;
    }
  };

  /**
   * The first button means miles and the secondary button means kilometres.
   */
  private final AbstractToggleButton.OnCheckedChangeListener callbackMeasurementSystem = new AbstractToggleButton.OnCheckedChangeListener() {
    @Override
    public void onFirstChecked() {
      Timber.d("Distance KM -> Miles");
      isUnitsKilometers = false;
    }

    @Override
    public void onSecondaryChecked() {
      Timber.d("Distance Miles -> KM");
      isUnitsKilometers = true;
    }
  };

  @Override
  public int getContentView() {
    return R.layout.activity_units_settings;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The lines below use the bound views and the injected managers, so both must already be set
    // when super.onCreate returns.
    super.onCreate(savedInstanceState);
    isUnitsCelsius = settingsManager.isUnitCelsius();
    isUnitsKilometers = settingsManager.isUnitKm();

    // Example: a stored Celsius setting makes isUnitsCelsius true, so the first (Fahrenheit)
    // button is left unchecked.
    doubleToggleButtonTemperature.setFirstButtonChecked(!isUnitsCelsius);
    doubleToggleButtonTemperature.setCallback(callbackTemperature);

    doubleToggleButtonMeasurementSystem.setFirstButtonChecked(!isUnitsKilometers);
    doubleToggleButtonMeasurementSystem.setCallback(callbackMeasurementSystem);

    toolbarTitleTextView.setText(appSettingsTitle);
    toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
    // The arrow goes through onBackPressed so that tapping it saves the units too.
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  @Override
  public void onBackPressed() {
    // Both values are written on every back press, even when nothing changed; leaving the screen
    // any other way does not reach this save.
    super.onBackPressed();
    settingsManager.updateUnitSettings(sessionManager.getLastUserLoggedInAccountId(),
        isUnitsCelsius, isUnitsKilometers);
  }
}
