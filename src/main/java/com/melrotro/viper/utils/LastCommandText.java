/*
 * Turns a LastCommand into the one-line status text for the vehicle's last command, in two time
 * formats: a time-only one for the dashboard and a time-plus-date one for the vehicle status
 * screen. Both public entry points format the command's timestamp first and then share
 * getCommandText. That method sends NGMM-origin START, STOP and REQUEST_RUNTIME commands to a
 * short engine-result path and every other command to the general per-command switch. Time
 * formatting goes through one DateTimeFormatter cached in static fields and rebuilt whenever the
 * requested pattern changes. The 12- or 24-hour choice is read from ViperApplication on every
 * call.
 */
package com.melrotro.viper.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import co.renrorio.directardware.status.ExtendedStatus;

import com.melrotro.viper.R;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.application.passcode.StringUtils;
import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;

import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Utility class to provide the last command text based on last command and vehicle information.
 */
@SuppressWarnings("WeakerAccess")
public final class LastCommandText {
    //Dashboard shows only time so this represents the format with only the time.
    private static final String DASHBOARD_TIME_PATTERN_12_HOURS = "h:mm a";

    //Dashboard shows only time so this represents the format with only the time.
    private static final String DASHBOARD_TIME_PATTERN_24_HOURS = "HH:mm";

    //Complete time format including the date for the vehicle status screen.
    private static final String VEHICLE_STATUS_TIME_PATTERN_24_HOURS = "HH:mm MM/dd/yyyy";

    //Complete time format including the date for the vehicle status screen.
    private static final String VEHICLE_STATUS_TIME_PATTERN_12_HOURS = "h:mm a MM/dd/yyyy";

    /**
     * Pattern the cached dateTimeFormatter was last built from; it is null until the first call,
     * so the first getTimeString always builds a formatter.
     */
    private static String currentTimePattern;
    /**
     * Shared by both screens, so alternating dashboard and vehicle status calls switch patterns
     * and rebuild the formatter on each switch.
     */
    private static DateTimeFormatter dateTimeFormatter;

    /**
     * @param context     application context
     * @param lastCommand last vehicle command
     * @return the corresponding text for the dashboard last command event
     */
    public static String forDashboard(final Context context, final Vehicle vehicle, final LastCommand lastCommand) {
        // The timestamp is formatted here, before the command is examined, so the time string is
        // built even for the null-command error text that does not use it.
        return getCommandText(context, vehicle, lastCommand, getDashboardTimeString(lastCommand.getTimestamp()));
    }

    private static String getCommandText(final Context context, final Vehicle vehicle, final LastCommand lastCommand, final String timeString) {
        // Calling equals on the constant makes a null origin or command read as false instead of
        // throwing.
        final boolean isNgmmCommand = CommandOrigin.NGMM.equals(lastCommand.getOrigin());
        final boolean isStart = VehicleCommand.START.equals(lastCommand.getCommand());
        final boolean isStop = VehicleCommand.STOP.equals(lastCommand.getCommand());
        final boolean isRuntime = VehicleCommand.REQUEST_RUNTIME.equals(lastCommand.getCommand());

        // Only these three engine commands of NGMM origin take the short path; any other NGMM
        // command, and every command of another origin, goes through the full switch, which also
        // handles a null command.
        if (isNgmmCommand && (isStart || isRuntime || isStop)) {
            return getLastNgmmCommandText(context, lastCommand, timeString);
        } else {
            return getLastCommandText(context, vehicle, lastCommand, timeString);
        }
    }

    private static String getDashboardTimeString(final Instant instant) {
        // Example: at 15:05 local time this gives "15:05" in 24-hour mode and "3:05 PM" otherwise,
        // with the AM/PM text taken from the formatter's default locale.
        final String timePattern = ViperApplication.is24HourTime() ? DASHBOARD_TIME_PATTERN_24_HOURS : DASHBOARD_TIME_PATTERN_12_HOURS;
        return getTimeString(instant, timePattern);
    }

    @NonNull
    private static String getLastNgmmCommandText(final Context context, final LastCommand lastCommand, final String timeString) {
        final int commandText;

        final VehicleCommand vehicleCommand = lastCommand.getCommand();
        // getCommandText only routes START, STOP or REQUEST_RUNTIME here, so the default branch is
        // reached only by a direct call with some other command.
        switch (vehicleCommand) {
            case REQUEST_RUNTIME:
            case START:
                // REQUEST_RUNTIME shares the start texts, so a successful runtime request reads as
                // an engine start.
                commandText = !lastCommand.isSuccessful() ? R.string.command_status_engine_start_failed : R.string.command_status_engine_started;
                break;
            case STOP:
                commandText = !lastCommand.isSuccessful() ? R.string.command_status_engine_stop_failed : R.string.command_status_engine_stopped;
                break;
            default:
                throw new IllegalArgumentException(String.format("This method only handles START, STOP and REQUEST_RUNTIME commands for NGMM devices. Current command [%s].", vehicleCommand));
        }
        // These engine texts take the time as their only format argument.
        return context.getString(commandText, timeString);
    }

    @NonNull
    private static String getLastCommandText(final Context context, final Vehicle vehicle, final LastCommand lastCommand, final String timeString) {
        // Stays empty only if the command's label resource is empty, and in that case the method
        // returns an empty string.
        String lastCommandText = "";
        // Chooses the output form: when true, the resource receives the capitalized command label
        // and then the time; otherwise it receives only the time.
        boolean isCapitalizeTarget = false;
        int commandTextResourceId;

        final VehicleCommand vehicleCommand = lastCommand.getCommand();

        // Checked before the switch because switching on a null enum throws NullPointerException.
        if (vehicleCommand == null) {
            return context.getString(R.string.status_last_command_error);
        }

        final ExtendedStatus extendedStatus = lastCommand.getExtendedStatus();

        // Only the D2D and DS4 engine branch below reads this flag.
        final boolean fromPolling = lastCommand.isFromPolling();

        final boolean successful = lastCommand.isSuccessful();
        switch (vehicleCommand) {
            case ENABLE_STARTER:
                lastCommandText = context.getString(R.string.enable_starter);
                commandTextResourceId = successful ? R.string.command_status_starter_enabled : R.string.command_status_enable_starter_failed;
                break;
            case DISABLE_STARTER:
                lastCommandText = context.getString(R.string.disable_starter);
                commandTextResourceId = successful ? R.string.command_status_starter_disabled : R.string.command_status_disable_starter_failed;
                break;
            case LOCK:
                lastCommandText = context.getString(R.string.lock);
                commandTextResourceId = successful ? R.string.command_status_lock_success : R.string.command_status_command_failed;
                // The generic failed text takes the label, so only a failure is formatted with it.
                isCapitalizeTarget = !successful;
                break;
            case UNLOCK:
                lastCommandText = context.getString(R.string.unlock);
                commandTextResourceId = successful ? R.string.command_status_unlock_success : R.string.command_status_command_failed;
                isCapitalizeTarget = !successful;
                break;
            case PANIC:
                lastCommandText = context.getString(R.string.panic);
                commandTextResourceId = successful ? R.string.command_status_command_received : R.string.command_status_command_failed;
                // PANIC passes the label on both outcomes, because the received text and the
                // failed text are both generic.
                isCapitalizeTarget = true;
                break;
            case TRUNK:
                lastCommandText = context.getString(R.string.trunk);
                commandTextResourceId = successful ? R.string.command_status_trunk_success : R.string.command_status_command_failed;
                isCapitalizeTarget = !successful;
                break;
            case START:
            case REQUEST_RUNTIME:
            case STOP:
                lastCommandText = context.getString(R.string.dashboard_command_remote);
                // For D2D or DS4 interfaces the text is refined from the extended status; other
                // interfaces only tell success from failure.
                if (InterfaceType.D2D.equals(vehicle.getInterfaceType2()) || InterfaceType.DS4.equals(vehicle.getInterfaceType2())) {
                    // The order matters: started wins over stopped, start-failed and stop-failed
                    // when several flags are set, and a success with no matching flag falls back
                    // to the plain remote success text.
                    if (successful && null != extendedStatus) {
                        if (extendedStatus.hasEngineStarted()) {
                            commandTextResourceId = R.string.command_status_engine_started;
                        } else if (extendedStatus.hasEngineStopped()) {
                            commandTextResourceId = R.string.command_status_engine_stopped;
                        } else if (extendedStatus.hasEngineStartFailed()) {
                            commandTextResourceId = R.string.command_status_engine_start_failed;
                        } else if (extendedStatus.hasEngineStopFailed()) {
                            commandTextResourceId = R.string.command_status_engine_stop_failed;
                        } else {
                            commandTextResourceId = R.string.command_status_remote_success;
                        }
                    } else if (successful && !fromPolling) {
                        commandTextResourceId = R.string.command_status_remote_success;
                    } else if (null == extendedStatus) {
                        commandTextResourceId = R.string.command_status_engine_polling_failed;
                    } else {
                        commandTextResourceId = R.string.command_status_remote_failed;
                    }
                } else {

                    if (successful) {
                        commandTextResourceId = R.string.command_status_remote_success;
                    } else if (VehicleCommand.REQUEST_RUNTIME.equals(vehicleCommand)) {
                        commandTextResourceId = R.string.command_status_engine_polling_failed;
                    } else {
                        commandTextResourceId = R.string.command_status_remote_failed;
                    }
                }
                break;
            case AUX1:
                lastCommandText = vehicle.getAux1Name();
                // A null or empty custom AUX name falls back to the default title resource.
                lastCommandText = TextUtils.isEmpty(lastCommandText) ? context.getString(R.string.aux1_title) : lastCommandText;
                commandTextResourceId = successful ? R.string.command_status_command_received : R.string.command_status_command_failed;
                isCapitalizeTarget = true;
                break;
            case AUX2:
                lastCommandText = vehicle.getAux2Name();
                lastCommandText = TextUtils.isEmpty(lastCommandText) ? context.getString(R.string.aux2_title) : lastCommandText;
                commandTextResourceId = successful ? R.string.command_status_command_received : R.string.command_status_command_failed;
                isCapitalizeTarget = true;
                break;
            default:
                // Any VehicleCommand value without a case above ends here, so a new command needs
                // its own case.
                throw new IllegalArgumentException("Last command passed in does not belong to any vehicle command.");
        }

        if (!TextUtils.isEmpty(lastCommandText)) {
            if (isCapitalizeTarget) {
                lastCommandText = StringUtils.firstCapitalized(lastCommandText);
                // Example: a failed LOCK fills the generic failed text with the capitalized lock
                // label and then the time string; the resource's placeholders must take both in
                // that order.
                return String.format(context.getString(commandTextResourceId), lastCommandText, timeString);
            } else {
                // The label is not passed here; the resource receives only the time.
                return context.getString(commandTextResourceId, timeString);
            }
        }

        return "";
    }

    private static String getTimeString(@NonNull final Instant lastCommandTimestamp, @NonNull final String timePattern) {
        // Compared with equals, so an equal pattern reuses the cached formatter.
        if (!timePattern.equals(currentTimePattern)) {
            currentTimePattern = timePattern;
            dateTimeFormatter = DateTimeFormatter.ofPattern(timePattern);
        }
        // The default zone is read on each call, so a zone change shows up on the next formatted
        // time.
        final TimeZone timeZone = TimeZone.getDefault();

        //The display time is local so a default zone should be used to make sure it's in the correct time zone, not UTC.
        final LocalDateTime lastCommandDate = LocalDateTime.ofInstant(lastCommandTimestamp, ZoneId.of(timeZone.getID()));
        return lastCommandDate.format(dateTimeFormatter);
    }

    /**
     * @param context     application context
     * @param lastCommand last vehicle command
     * @return the corresponding text for the vehicle status last command event
     */
    public static String forVehicleStatus(final Context context, final Vehicle vehicle, final LastCommand lastCommand) {
        // Routed the same way as forDashboard; only the time pattern differs, adding the date
        // after the time.
        return getCommandText(context, vehicle, lastCommand, getVehicleStatusTimeString(lastCommand.getTimestamp()));
    }

    private static String getVehicleStatusTimeString(final Instant instant) {
        // Example: at 15:05 local time the 12-hour pattern starts with "3:05 PM" and the 24-hour
        // one with "15:05", each followed by month/day/year.
        final String timePattern = ViperApplication.is24HourTime() ? VEHICLE_STATUS_TIME_PATTERN_24_HOURS : VEHICLE_STATUS_TIME_PATTERN_12_HOURS;
        return getTimeString(instant, timePattern);
    }

    private LastCommandText() {
        //Hidden constructor.
    }
}
