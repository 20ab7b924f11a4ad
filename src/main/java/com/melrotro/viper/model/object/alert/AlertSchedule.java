/*
 * Maps a vehicle's alert schedules to ActiveAndroid rows tagged with the asset id, with static
 * helpers that read, delete and save the rows of one asset. saveAlertSchedules deletes nothing, so
 * replacing an asset's copy takes deleteAlertSchedulesAll first and then the save; saving alone
 * adds rows next to the old ones. compareTo gives the order of the schedules by start date.
 */
package com.melrotro.viper.model.object.alert;

import android.support.annotation.NonNull;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

/**
 * Local copy of a vehicle's schedules on the server. The copy of an asset is replaced as a whole
 * each time its schedules are fetched.
 */
@Table(name = "AlertSchedule")
public class AlertSchedule extends Model implements Comparable<AlertSchedule> {

    /**
     * There is no setter; the field is set only by saveAlertSchedules, which stamps it on each row
     * it saves.
     */
    @Column(name = "AssetId")
    private String assetId = "";
    @Column(name = "AlertScheduleId")
    private String alertScheduleId = "";
    @Column(name = "Action")
    private String action = "";
    @Column(name = "ActionName")
    private String actionName = "";
    @Column(name = "ActionParam")
    private String actionParam = "";
    @Column(name = "ActionsLeft")
    private String actionsLeft = "";
    /**
     * A null start is allowed and makes compareTo place the schedule first.
     */
    @Column(name = "Start")
    private Date start = null;
    @Column(name = "End")
    private Date end = null;
    @Column(name = "Interval")
    private String interval = "";
    @Column(name = "Type")
    private String type = "";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public void setActionsLeft(String actionsLeft) {
        this.actionsLeft = actionsLeft;
    }

    public void setAlertScheduleId(String alertScheduleId) {
        this.alertScheduleId = alertScheduleId;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Ordered by start date; a schedule without one comes first.
     */
    @Override
    public int compareTo(@NonNull AlertSchedule schedule) {
        // Long.compare avoids the overflow that subtracting times could cause. A null start maps
        // to Long.MIN_VALUE, so two schedules without a start compare as equal (0), and one
        // without a start sorts before any dated one.
        return Long.compare(start == null ? Long.MIN_VALUE : start.getTime(),
                schedule.start == null ? Long.MIN_VALUE : schedule.start.getTime());
    }

    public static List<AlertSchedule> getAlertSchedulesForDevice(String assetId) {
        // The query has no ORDER BY, so callers that need start order must sort the list, e.g.
        // with compareTo.
        return new Select()
                .from(AlertSchedule.class)
                .where("AssetId = ?", assetId)
                .execute();
    }

    public static void deleteAlertSchedulesAll(String assetId) {
        // Removes every row of this asset and no others; an asset with no rows is left unchanged.
        new Delete().from(AlertSchedule.class).where("AssetId = ?", assetId).execute();
    }

    /**
     * Stores the schedules under the asset; all or none are saved.
     */
    public static void saveAlertSchedules(List<AlertSchedule> schedules, String assetId) {
        // If any save throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back every row saved so far. The exception then reaches the caller.
        ActiveAndroid.beginTransaction();
        try {
            for (AlertSchedule schedule : schedules) {
                // This also changes the caller's objects in memory, not just the stored rows.
                schedule.assetId = assetId;
                schedule.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
