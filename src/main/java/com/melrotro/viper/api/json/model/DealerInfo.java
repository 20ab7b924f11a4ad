/*
 * Carries a dealer id and an update time read from the DealerId and UpdateTime JSON keys.
 */
package com.melrotro.viper.api.json.model;

import com.squareup.moshi.Json;

public class DealerInfo {
  /**
   * A boxed Integer, so a missing DealerId stays null rather than becoming 0.
   */
  @Json(name = "DealerId")
  private Integer dealerId;

  @Json(name = "UpdateTime")
  private String updateTime;

  public Integer getDealerId() {
    return dealerId;
  }

  public void setDealerId(Integer dealerId) {
    this.dealerId = dealerId;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }
}
