/*
 * Package-private wrapper for the Schedules JSON array, holding SmartSchedule objects.
 */
package com.melrotro.viper.api.json.model;

import com.melrotro.viper.model.realm.SmartSchedule;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

class Smartschedules {

  @Json(name = "Schedules")
  private List<SmartSchedule> schedules = new ArrayList<>();

  public List<SmartSchedule> getSchedules() {
    return schedules;
  }

  public void setSchedules(List<SmartSchedule> schedules) {
    this.schedules = schedules;
  }
}
