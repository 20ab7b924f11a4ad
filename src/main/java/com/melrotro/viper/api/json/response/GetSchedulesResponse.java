/*
 * Unlike the other responses here, this class extends DcsResponse and reads Schedules at its own
 * level. Each entry maps straight into a SmartSchedule.
 */
package com.melrotro.viper.api.json.response;

import com.melrotro.viper.model.realm.SmartSchedule;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule list response; the schedules are deserialized directly into SmartSchedule objects.
 */
public class GetSchedulesResponse extends DcsResponse {

    /**
     * Starts empty, so a reply without Schedules still gives callers a list rather than null.
     */
    @Json(name = "Schedules")
    private List<SmartSchedule> schedules = new ArrayList<>();

    public List<SmartSchedule> getSchedules() {
        return this.schedules;
    }

    public void setSchedules(final List<SmartSchedule> schedules) {
        this.schedules = schedules;
    }
}
