/*
 * Looks up the alert setting stored for a device under the signed-in account, and creates and
 * saves one when none exists.
 */
package com.melrotro.viper.model.store;

import com.activeandroid.query.Select;
import com.melrotro.viper.model.object.alert.AlertSetting;

import java.util.List;

public class AlertSettingStore {

    protected AlertSettingStore() { }

    /**
     * Saves a new setting only when the lookup returns null; otherwise the found row is returned
     * unchanged.
     */
    public static AlertSetting getOrCreateAlertSettingByDeviceId(String deviceId) {
        AlertSetting setting = getAlertSettingByDeviceId(deviceId);
        if (setting == null) {
            setting = new AlertSetting(deviceId);
            setting.save();
        }
        return setting;
    }

    public static AlertSetting getAlertSettingByDeviceId(String deviceId) {
        String accountId = UserStore.getInstance().getUserAccountId();
        // With no stored account id, the AccountId condition binds an empty string instead of
        // null.
        List<AlertSetting> rtn =  new Select().from(AlertSetting.class)
                .where("DeviceId = ?",deviceId)
                .where("AccountId = ?", accountId == null ? "" : accountId)
                .execute();
        return rtn != null && rtn.size() > 0 ? rtn.get(0): null;
    }
}
