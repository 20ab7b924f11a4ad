/*
 * Looks up stored smart schedule settings through an ActiveAndroid select query, exposing only a
 * static lookup.
 */
package com.melrotro.viper.model.store;

import com.activeandroid.query.Select;
import com.melrotro.viper.model.object.smartschedule.SmartScheduleSetting;

import java.util.List;

public class SmartScheduleSettingStore {

    /**
     * The protected constructor keeps callers outside the package or subclasses from creating
     * instances.
     */
    protected SmartScheduleSettingStore(){

    }

    //find a SmartScheduleSetting for a particular device
    public static SmartScheduleSetting getSmartScheduleSettingByDeviceId(String deviceId, String smartScheduledId) {
        List<SmartScheduleSetting> smartScheduleSettings = new Select()
                .from(SmartScheduleSetting.class)
                .where("DeviceId = ?", deviceId)
                .where("SmartScheduleId = ?", smartScheduledId)
                .execute();

        // When several rows match, only the first one returned is used; no match yields null, so
        // callers must check.
        return (smartScheduleSettings != null && smartScheduleSettings.size() > 0) ?
                smartScheduleSettings.get(0) : null;
    }


}
