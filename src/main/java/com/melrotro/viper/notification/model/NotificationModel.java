/*
 * Immutable holder for one push notification's title, text, alert type, target device id and
 * sound. The string constructors convert the raw notification type and sound values into AlertType
 * and Sound through their companion lookups, and isValid tells whether the result can be used.
 */
package com.melrotro.viper.notification.model;

import android.text.TextUtils;

public class NotificationModel {
    private final String title;
    private final String text;
    private final AlertType alertType;
    private final String deviceId;
    private final Sound sound;

    public NotificationModel(String title, String text, AlertType alertType, String deviceId, Sound sound) {
        this.title = title;
        this.text = text;
        this.alertType = alertType;
        this.deviceId = deviceId;
        this.sound = sound;
    }

    /**
     * Chains to the main constructor once both raw strings have been converted.
     */
    public NotificationModel(String title, String text, String notificationType, String deviceId, String sound) {
        this(title, text, AlertType.Companion.fromPushNotificationAction(notificationType), deviceId, Sound.Companion.fromBackendValue(sound));
    }

    /**
     * Same conversion as the constructor above but with no title, so getTitle returns null.
     */
    public NotificationModel(String text, String notificationType, String deviceId, String sound) {
        this(null, text, AlertType.Companion.fromPushNotificationAction(notificationType), deviceId, Sound.Companion.fromBackendValue(sound));
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public AlertType getAlertType() {
        return alertType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Sound getSound() {
        return sound;
    }

    /**
     * Needs both converted values and a non-empty device id; title and text may be null or empty.
     */
    public boolean isValid() {
        return alertType != null && sound != null && !TextUtils.isEmpty(deviceId);
    }

    /**
     * Built by plain concatenation, so each value appears through its toString, with a null
     * printed as the word null.
     */
    public String toJsonString() {
        return "{\n"
                + "  \"title\": " + title + ",\n"
                + "  \"text\": " + text + ",\n"
                + "  \"type\": " + alertType + ",\n"
                + "  \"deviceId\": " + deviceId + " ,\n"
                + "  \"sound\": " + sound + "\n"
                + "}";
    }
}
