/*
 * Contract between the dashboard screen and its handler: command string constants, plus callbacks
 * for the map, alerts and auxiliary buttons, the location name, the temperature display and
 * sending a command tied to a ProgressButton.
 */
package com.melrotro.viper.interfaces;

import com.melrotro.viper.model.ResponseSummary;
import com.melrotro.viper.view.ProgressButton;

public interface DashboardCommands {
    String AUX1_ESP2_COMMAND = "AUX2";
    String AUX2_ESP2_COMMAND = "AUX3";
    String TRUNK_COMMAND = "trunk";
    String LOCATE_COMMAND = "locate";
    String ARM_COMMAND = "arm";
    String DISARM_COMMAND = "disarm";
    String PANIC_COMMAND = "panic";
    String REMOTE_COMMAND = "remote";
    String REMOTE_STATUS_COMMAND = "remote_status";

    /**
     * The D2D constants are auxiliary command strings separate from the ESP2 ones above.
     */
    String AUX1_D2D_COMMAND = "FN_AUX1_REM2_ON";
    String AUX2_D2D_COMMAND = "FN_AUX2_REM2_ON";

    void mapCommandOnClick();

    void alertsCommandOnClick();

    void aux1CommandOnClick(ProgressButton progressButton);

    void aux2CommandOnClick(ProgressButton progressButton);

    String getLocationName();

    ResponseSummary sendDashboardCommand(String command, ProgressButton button);

    void setTemperature(String temperature);
}
