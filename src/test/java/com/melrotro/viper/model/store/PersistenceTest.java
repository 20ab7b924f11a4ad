/*
 * Saves ActiveAndroid models and reads them back through the static finders on Vehicle, Alert,
 * AlertSchedule and SmartScheduleSetting, and through the VehicleStore and
 * SmartScheduleSettingStore helpers. The helpers at the bottom save a Vehicle at once but leave
 * Alerts and AlertSchedules unsaved for the static save methods to store. assertSame checks
 * require the finders to hand back the very instance saved earlier.
 */
package com.melrotro.viper.model.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.object.alert.AlertSchedule;
import com.melrotro.viper.model.object.smartschedule.SmartScheduleSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's ActiveAndroid models on the platform SQLite, opened by the app's DatabaseContentProvider. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    @Test
    public void aVehicleIsFoundByItsAccountAndIdsWithItsAlertsUntilTheyAreDeleted() {
        // Three vehicles: two in account 5001 and one in 5002, which no 5001 query may return.
        Vehicle sedan = vehicle("5001", "300101", "400101", "Blue Sedan");
        Vehicle atv = vehicle("5001", "300102", "400102", "atv");
        vehicle("5002", "300201", "400201", "Snowmobile");
        // The expected order puts "atv" before "Blue Sedan" although the sedan was saved first, so
        // results are not in insertion order.
        assertSame(atv, VehicleStore.findFirstVehicle("5001"));
        assertEquals(Arrays.asList(atv, sedan), VehicleStore.getDevicesAll("5001"));
        assertSame(sedan, VehicleStore.getDeviceById("300101"));
        assertSame(sedan, VehicleStore.getDeviceByAssetId("400101"));

        // Five alerts: A1 twice (an hour old and now), A2 two hours old, A3 with
        // EVENT_CODE_TO_SKIP, and A4 on the atv's asset 400102.
        long now = System.currentTimeMillis();
        Alert.saveAlerts(Arrays.asList(alert("A2", "400101", "Event", "15", now - 7_200_000L),
                alert("A1", "400101", "Alert", "51", now - 3_600_000L), alert("A1", "400101", "Alert", "51", now),
                alert("A3", "400101", "Alert", Alert.EVENT_CODE_TO_SKIP, now), alert("A4", "400102", "Alert", "60", now)));
        // Only A1 and A2 come back for the sedan: the two A1s make one, A3 is left out, and the
        // newer A1 comes before A2.
        assertEquals(Arrays.asList("A1", "A2"), alertIds(Alert.getAlertsAndEventsForDevice("5001", sedan.getAssetId())));
        assertEquals(2, Alert.getAlertsNotViewedCount("5001"));

        Alert.deleteAlertsForVehicle("5001", sedan.getAssetId());
        // Saving A1 again after its vehicle's alerts were deleted must not store it again for the
        // sedan.
        Alert.saveAlerts(Collections.singletonList(alert("A1", "400101", "Alert", "51", now)));
        assertTrue(Alert.getAlertsAndEventsForDevice("5001", sedan.getAssetId()).isEmpty());
        // A1 to A3 are gone, while A4 on the other asset survives the delete.
        assertEquals(Collections.singletonList("A4"), alertIds(Alert.getAlertsAll("5001")));
    }

    @Test
    public void fetchedSchedulesReplaceTheAssetsStoredOnes() {
        // Asset A1's schedules are deleted and saved afresh; A2's are left alone, so its original
        // instance is still returned.
        AlertSchedule old = schedule("enable_starter", 1000L);
        AlertSchedule otherAsset = schedule("set_speed_alert", 2000L);
        AlertSchedule.saveAlertSchedules(Collections.singletonList(old), "A1");
        AlertSchedule.saveAlertSchedules(Collections.singletonList(otherAsset), "A2");

        AlertSchedule.deleteAlertSchedulesAll("A1");
        AlertSchedule.saveAlertSchedules(Arrays.asList(schedule("disable_starter", 3000L), schedule("enable_starter", 4000L)), "A1");

        List<AlertSchedule> stored = AlertSchedule.getAlertSchedulesForDevice("A1");
        assertEquals(2, stored.size());
        // Collections.max needs AlertSchedule to be Comparable; here it yields the schedule
        // starting at 4000, and with a size of 2 the old 1000 one is gone.
        assertEquals(new Date(4000L), Collections.max(stored).getStart());
        assertSame(otherAsset, AlertSchedule.getAlertSchedulesForDevice("A2").get(0));
    }

    @Test
    public void aSmartScheduleSettingIsCreatedOnceAndFoundByBothIds() {
        // The model's lookup returns a setting even before one is stored; after save, a second
        // lookup gives the same instance.
        SmartScheduleSetting setting = SmartScheduleSetting.getSmartScheduleSettingByDeviceId("D1", "1");
        setting.setDayNumbers("1,3");
        setting.save();

        assertSame(setting, SmartScheduleSetting.getSmartScheduleSettingByDeviceId("D1", "1"));
        // Day numbers "1,3" become "Mon, Wed, ", with a trailing separator; the Store's lookup
        // gives null for any other device and id pair.
        assertEquals("Mon, Wed, ", SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId("D1", "1").getDays());
        assertNull(SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId("D1", "2"));
        assertNull(SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId("D2", "1"));
    }

    /**
     * Saved here so the finders in the test can see the vehicle.
     */
    private static Vehicle vehicle(String accountId, String deviceId, String assetId, String name) {
        Vehicle vehicle = new Vehicle();
        vehicle.setAccountId(accountId);
        vehicle.setDeviceId(deviceId);
        vehicle.setAssetId(assetId);
        vehicle.setName(name);
        vehicle.save();
        return vehicle;
    }

    /**
     * Left unsaved, with the account fixed at 5001; Alert.saveAlerts stores a whole list.
     */
    private static Alert alert(String alertId, String assetId, String type, String eventCode, long time) {
        Alert alert = new Alert();
        alert.setAccountId("5001");
        alert.setAlertId(alertId);
        alert.setAssetId(assetId);
        alert.setType(type);
        alert.setEventCode(eventCode);
        alert.setDate(new Date(time));
        return alert;
    }

    private static List<String> alertIds(List<Alert> alerts) {
        List<String> ids = new ArrayList<>();
        for (Alert alert : alerts) {
            ids.add(alert.getAlertId());
        }
        return ids;
    }

    /**
     * No asset is set, because saveAlertSchedules takes the asset id as its own argument.
     */
    private static AlertSchedule schedule(String action, long start) {
        AlertSchedule schedule = new AlertSchedule();
        schedule.setAction(action);
        schedule.setStart(new Date(start));
        return schedule;
    }
}
