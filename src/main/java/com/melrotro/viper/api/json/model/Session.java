/*
 * Holds three session values read from hyphenated JSON keys: an auth key, a session id and a
 * security code.
 */
package com.melrotro.viper.api.json.model;

import com.squareup.moshi.Json;

public class Session {
  /**
   * None of the three fields has an initializer, so each stays null until deserialization or a
   * setter fills it.
   */
  @Json(name = "x-dei-auth-key")
  private String dcsAuthKey;

  @Json(name = "x-dei-sess-id")
  private String dcsSessionId;

  @Json(name = "x-dei-sec-code")
  private String dcsSecCode;

  public String getDcsAuthKey() {
    return dcsAuthKey;
  }

  public void setDcsAuthKey(String dcsAuthKey) {
    this.dcsAuthKey = dcsAuthKey;
  }

  public String getDcsSessionId() {
    return dcsSessionId;
  }

  public void setDcsSessionId(String dcsSessionId) {
    this.dcsSessionId = dcsSessionId;
  }

  public String getDcsSecCode() {
    return dcsSecCode;
  }

  public void setDcsSecCode(String dcsSecCode) {
    this.dcsSecCode = dcsSecCode;
  }
}
