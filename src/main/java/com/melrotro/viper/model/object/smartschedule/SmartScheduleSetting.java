/*
 * Persists one smart-schedule setting per device and schedule id as an ActiveAndroid table row,
 * and keeps two encodings of the chosen weekdays in step. getSmartScheduleSettingByDeviceId looks
 * up the row for a device and schedule pair. When no row exists it creates and saves an empty one,
 * so callers always get a stored record back. Day choices are held twice: as comma-separated
 * digits (Sunday 0 through Saturday 6) in dayNumbers, and as a readable label in days.
 * setDayNumbers and setDays each write their own field and then rebuild the other, so changes
 * should go through those two setters rather than a direct field write.
 */
package com.melrotro.viper.model.object.smartschedule;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

@Table(name = "SmartScheduleSetting")
public class SmartScheduleSetting extends Model {
    /**
     * Digit list that setDayNumbers and setDays treat as every day. Only this exact string maps to
     * the label "Everyday", so a reordered list such as "1,0,2,3,4,5,6" goes through the per-day
     * path.
     */
    private static final String EVERYDAY = "0,1,2,3,4,5,6";

    @Column(name = "SmartScheduleId")
    private String smartScheduleId = "";
    @Column(name = "DeviceId")
    private String deviceId = "";
    @Column(name = "Enabled")
    private boolean enabled = false;
    @Column(name = "Repeating")
    private boolean repeating = false;
    @Column(name = "Time")
    private Date time = null;
    @Column(name = "TempEnabled")
    private boolean tempEnabled = false;
    @Column(name = "TempOver")
    private boolean tempOver = false;
    @Column(name = "Temperature")
    private String temperature = "";
    @Column(name = "Days")
    private String days = "";
    @Column(name = "DayNumbers")
    private String dayNumbers = "";

    public SmartScheduleSetting() {
    }

    /**
     * Both where clauses apply together, so a match needs both the device id and the schedule id.
     * When several rows match, the first one returned wins. When none match, a new row holding
     * just the two ids and the field defaults is saved before returning, so a second call with the
     * same pair finds it.
     */
    public static SmartScheduleSetting getSmartScheduleSettingByDeviceId(String deviceId, String smartScheduleId){
        List<SmartScheduleSetting> settings = new Select()
                .from(SmartScheduleSetting.class)
                .where("DeviceId = ?", deviceId)
                .where("SmartScheduleId = ?", smartScheduleId)
                .execute();
        if(settings != null && settings.size() > 0){
            return settings.get(0);
        }  else {
            SmartScheduleSetting setting = new SmartScheduleSetting();
            setting.setDeviceId(deviceId);
            setting.setSmartScheduleId(smartScheduleId);
            setting.save();
            return setting;
        }
    }

    public String getSmartScheduleId() {
        return smartScheduleId;
    }

    public void setSmartScheduleId(String smartScheduleId) {
        this.smartScheduleId = smartScheduleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public boolean isTempEnabled() {
        return tempEnabled;
    }

    public void setTempEnabled(boolean tempEnabled) {
        this.tempEnabled = tempEnabled;
    }

    public boolean isTempOver() {
        return tempOver;
    }

    public void setTempOver(boolean tempOver) {
        this.tempOver = tempOver;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getDays() {
        return days;
    }

    public String getDayNumbers() {
        return dayNumbers;
    }

    public void setDayNumbers(String dayNumbers) {
        // Builds the label from the digits. Each element is checked for 1 through 6 in turn, and
        // Sunday is appended last if 0 appears anywhere, so "0,2,5" gives "Tue, Fri, Sun, " with a
        // trailing comma and space. A null argument throws NullPointerException at isEmpty, after
        // the field has already been assigned.
        this.dayNumbers = dayNumbers;

        if (dayNumbers.isEmpty()){
            days = "";
        } else if (EVERYDAY.equals(dayNumbers)) {
            days = "Everyday";
        } else{
            String[] nums = dayNumbers.split(",");
            StringBuilder builder = new StringBuilder();
            for (String num : nums) {
                if (num.contains("1")) {
                    builder.append("Mon, ");
                } else if (num.contains("2")) {
                    builder.append("Tue, ");
                } else if (num.contains("3")) {
                    builder.append("Wed, ");
                } else if (num.contains("4")) {
                    builder.append("Thu, ");
                } else if (num.contains("5")) {
                    builder.append("Fri, ");
                } else if (num.contains("6")) {
                    builder.append("Sat, ");
                }
            }
            if (dayNumbers.contains("0")) {
                builder.append("Sun, ");
            }
            days = builder.toString();
        }
    }

    /**
     * Returns the rebuilt digit string so callers can use it directly. The label passed in is
     * stored as given, not normalised.
     */
    public String setDays(String days) {
        this.days = days;

        if (days.isEmpty()){
            dayNumbers = "";
        } else if ("Everyday".equals(days)) {
            dayNumbers = EVERYDAY;
        }else{
            // Splitting on ", " drops the trailing empty piece that setDayNumbers leaves, so "Tue,
            // Fri, Sun, " yields three names and dayNumbers "2,5,0". The digits follow the label's
            // order, not numeric order.
            String[] daysList = days.split(", ");
            StringBuilder builder = new StringBuilder();
            for (int x = 0; x < daysList.length; x++) {
                String day = daysList[x];
                if (day.contains("Sun")) {
                    builder.append("0");
                } else if (day.contains("Mon")) {
                    builder.append("1");
                } else if (day.contains("Tue")) {
                    builder.append("2");
                } else if (day.contains("Wed")) {
                    builder.append("3");
                } else if (day.contains("Thu")) {
                    builder.append("4");
                } else if (day.contains("Fri")) {
                    builder.append("5");
                } else if (day.contains("Sat")) {
                    builder.append("6");
                }
                // Commas go only between entries, so there is no trailing comma. A piece matching
                // no day name still gets a separator, which leaves an empty slot such as ",1" for
                // "Foo, Mon".
                if (x != daysList.length - 1) {
                    builder.append(",");
                }
            }
            dayNumbers = builder.toString();
        }
        return dayNumbers;
    }
}
