/*
 * Supplies Urban Airship configuration at startup and, once the Airship instance is ready, turns
 * on user notifications and installs the app's own notification factory on the push manager.
 */
package com.melrotro.viper.urbanairship;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.melrotro.viper.notification.actions.UrbanAirshipNotificationFactory;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

public class AutoPilot extends Autopilot {

  public AutoPilot() {
    super();
  }

  @Nullable
  @Override
  public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
    // The context is not consulted, so the in-production flag is always true and logging is at
    // error level.
    return getProductionOptions();
  }

  /**
   * Development counterpart built the same way, with in-production false, development keys and
   * debug-level logging.
   */
  private AirshipConfigOptions getDebugOptions() {
    return new AirshipConfigOptions.Builder()
        .setDevelopmentAppKey("YOUR_DEVELOPMENT_APP_KEY")
        .setDevelopmentAppSecret("YOUR_DEVELOPMENT_APP_SECRET")
        .setInProduction(false)
        .setGcmSender("YOUR_DEVELOPMENT_GCM_SENDER_ID")
        .setDevelopmentLogLevel(Log.DEBUG)
        .build();
  }

  private AirshipConfigOptions getProductionOptions(){
    return new AirshipConfigOptions.Builder()
        .setProductionAppKey("YOUR_PRODUCTION_APP_KEY")
        .setProductionAppSecret("YOUR_PRODUCTION_APP_SECRET")
        .setInProduction(true)
        .setGcmSender("YOUR_PRODUCTION_GCM_SENDER_ID")
        .setProductionLogLevel(Log.ERROR)
        .build();
  }

  @Override
  public void onAirshipReady(UAirship airship) {
    airship.getPushManager().setUserNotificationsEnabled(true);
    // The factory gets the application context from UAirship, not an activity context.
    airship.getPushManager().setNotificationFactory(
        new UrbanAirshipNotificationFactory(UAirship.getApplicationContext()));
    airship.getPushManager().setUserNotificationsEnabled(true);

  }

}
