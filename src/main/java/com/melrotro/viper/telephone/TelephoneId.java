/*
 * Returns the device's Android ID, read from secure settings through the context's content
 * resolver.
 */
package com.melrotro.viper.telephone;

import android.content.Context;
import android.provider.Settings;

public class TelephoneId {
  public static String getHandsetId(Context context){
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
