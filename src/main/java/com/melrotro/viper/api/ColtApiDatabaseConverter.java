/*
 * Copies API response items into the app's alert model objects. Asset history entries become Alert
 * records stamped with the current user's account id, and schedule search items become
 * AlertSchedule records.
 */
package com.melrotro.viper.api;

import com.melrotro.viper.api.json.response.dccs.item.AssetHistoryItem;
import com.melrotro.viper.api.json.response.dccs.item.SearchScheduleItem;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.object.alert.AlertSchedule;
import com.melrotro.viper.model.store.UserStore;

public class ColtApiDatabaseConverter {
  public static Alert convertAlertHistoryToAlertDatabase(AssetHistoryItem assetHistoryItem) {
    Alert alert = new Alert();
    // The account id is read from the UserStore singleton at call time, not from the history item,
    // so the result depends on which user is stored when conversion runs.
    alert.setAccountId(UserStore.getInstance().getUserAccountId());
    alert.setAddress(assetHistoryItem.getAddress());
    alert.setAlertId(assetHistoryItem.getAssetHistoryId());
    alert.setAssetId(assetHistoryItem.getAssetId());
    alert.setDate(assetHistoryItem.getDate());
    alert.setDescription(assetHistoryItem.getDescription());
    alert.setEventCode(assetHistoryItem.getEventCode());
    alert.setHeading(assetHistoryItem.getHeading());
    alert.setLatitude(assetHistoryItem.getLatitude());
    alert.setLongitude(assetHistoryItem.getLongitude());
    alert.setShortName(assetHistoryItem.getName());
    alert.setSpeed(assetHistoryItem.getSpeed());
    alert.setType(assetHistoryItem.getType());
    return alert;
  }

  public static AlertSchedule convertAlertScheduleDatabase(SearchScheduleItem item) {
    AlertSchedule schedule = new AlertSchedule();
    schedule.setAction(item.getAction());
    schedule.setActionName(item.getActionName());
    schedule.setActionParam(item.getActionParam());
    schedule.setActionsLeft(item.getActionsLeft());
    // The id is turned into its string form, because the schedule id is set as a String.
    schedule.setAlertScheduleId(String.valueOf(item.getId()));
    // End is copied only when present, so a missing end keeps the AlertSchedule's own default
    // instead of overwriting it with null.
    if (item.getEnd() != null) {
      schedule.setEnd(item.getEnd());
    }
    schedule.setInterval(item.getInterval());
    schedule.setStart(item.getStart());
    schedule.setType(item.getType());
    return schedule;
  }
}
