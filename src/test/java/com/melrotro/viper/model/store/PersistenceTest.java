package com.melrotro.viper.model.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.melrotro.viper.model.object.alert.AlertSchedule;
import com.melrotro.viper.model.object.smartschedule.SmartScheduleSetting;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's ActiveAndroid models on the platform SQLite. The configuration lists the models as
 * DatabaseContentProvider does (that provider waits on Vehicle and Alert to compile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersistenceTest {

    @Before
    public void openDatabase() {
        ActiveAndroid.initialize(new Configuration.Builder(RuntimeEnvironment.getApplication())
                .addModelClass(AlertSchedule.class)
                .addModelClass(SmartScheduleSetting.class)
                .create());
    }

    @Test
    public void fetchedSchedulesReplaceTheAssetsStoredOnes() {
        AlertSchedule old = schedule("enable_starter", 1000L);
        AlertSchedule otherAsset = schedule("set_speed_alert", 2000L);
        AlertSchedule.saveAlertSchedules(Collections.singletonList(old), "A1");
        AlertSchedule.saveAlertSchedules(Collections.singletonList(otherAsset), "A2");

        AlertSchedule.deleteAlertSchedulesAll("A1");
        AlertSchedule.saveAlertSchedules(Arrays.asList(schedule("disable_starter", 3000L), schedule("enable_starter", 4000L)), "A1");

        List<AlertSchedule> stored = AlertSchedule.getAlertSchedulesForDevice("A1");
        assertEquals(2, stored.size());
        assertEquals(new Date(4000L), Collections.max(stored).getStart());
        assertSame(otherAsset, AlertSchedule.getAlertSchedulesForDevice("A2").get(0));
    }

    @Test
    public void aSmartScheduleSettingIsCreatedOnceAndFoundByBothIds() {
        SmartScheduleSetting setting = SmartScheduleSetting.getSmartScheduleSettingByDeviceId("D1", "1");
        setting.setDayNumbers("1,3");
        setting.save();

        assertSame(setting, SmartScheduleSetting.getSmartScheduleSettingByDeviceId("D1", "1"));
        assertEquals("Mon, Wed, ", SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId("D1", "1").getDays());
        assertNull(SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId("D1", "2"));
        assertNull(SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId("D2", "1"));
    }

    private static AlertSchedule schedule(String action, long start) {
        AlertSchedule schedule = new AlertSchedule();
        schedule.setAction(action);
        schedule.setStart(new Date(start));
        return schedule;
    }
}
