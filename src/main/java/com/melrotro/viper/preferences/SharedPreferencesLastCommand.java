/*
 * Declares the stored record of the most recent vehicle command: what was sent, where it came
 * from, whether it succeeded, when, the vehicle's extended status afterwards and whether it came
 * from polling. Each getter's annotation names its preference key and the value returned before
 * anything has been stored.
 */
package com.melrotro.viper.preferences;

import com.cocosw.favor.Default;
import com.cocosw.favor.Favor;
import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.VehicleCommand;

public interface SharedPreferencesLastCommand {

    @Favor("last.command.last.command")
    @Default("")
    VehicleCommand getLastCommand();
    void setLastCommand(VehicleCommand lastCommand);

    @Favor("last.command.last.command.origin")
    @Default("null")
    CommandOrigin getLastCommandOrigin();
    void setLastCommandOrigin(CommandOrigin lastCommandOrigin);

    @Favor("last.command.last.command.success")
    @Default("false")
    boolean getLastCommandSuccess();
    void setLastCommandSuccess(boolean lastCommandSuccess);

    @Favor("last.command.last.command.date")
    @Default("0")
    long getLastCommandDate();
    void setLastCommandDate(long lastCommandDate);

    /**
     * Unlike the other getters, this one has no default.
     */
    @Favor("last.command.last.command.vehicle.status")
    String getLastCommandVehicleExtendedStatus();
    void setLastCommandVehicleExtendedStatus(String lastCommandVehicleExtendedStatus);

    @Favor("last.command.last.command.from.polling")
    @Default("false")
    boolean isLastCommandFromPolling();
    void setLastCommandIsFromPolling(boolean isLastCommandFromPolling);

}
