/*
 * Holds the string keys used for action, device and notification-triggered intent extras.
 */
package com.melrotro.viper.router;

public class IntentRouter {

    public static final String EXTRA_ACTION = "extra_action";
    public static final String EXTRA_DEVICE = "extra_device";
    public static final String EXTRA_NOTIFICATION_TRIGGERED = "extra_notification_triggered";

}
