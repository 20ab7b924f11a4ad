/*
 * Holds the App_Message string from a device's custom data and decodes it into an AppMessage on
 * request.
 */
package com.melrotro.viper.api.json.model;

import android.support.annotation.Nullable;

import com.melrotro.viper.interfaces.AppMessage;
import com.squareup.moshi.Json;

public class CustomDataJson {
  @Json(name = "App_Message")
  private String appMessage;

  public CustomDataJson() {}

  public CustomDataJson(String appMessage) {
    this.appMessage = appMessage;
  }

  @Nullable
  public AppMessage getAppMessage() {
    // Decoded anew on every call; nothing is cached.
    return AppMessage.decode(appMessage);
  }
}
