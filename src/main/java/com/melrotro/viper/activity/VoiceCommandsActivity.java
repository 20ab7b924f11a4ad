/*
 * Sends one vehicle command chosen by the launching intent's action, then closes itself.
 * START_CAR, LOCK_CAR and UNLOCK_CAR map to start, lock and unlock. Any other action, or no
 * intent, finishes at once. While the command is in flight, a progress dialog is shown. Success or
 * failure is then reported in a toast before the activity finishes.
 */
package com.melrotro.viper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.melrotro.viper.R;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.command.VehicleCommand;

import javax.inject.Inject;

public class VoiceCommandsActivity extends AbstractSmartstartActivity implements InjectableActivity
{
    /**
     * Intent action strings this activity answers to. No other action sends a command.
     */
    private static final String ACTION_START = "com.melrotro.viper.START_CAR";
    private static final String ACTION_LOCK = "com.melrotro.viper.LOCK_CAR";
    private static final String ACTION_UNLOCK = "com.melrotro.viper.UNLOCK_CAR";


    @Inject
    CommandManager commandManager;

    @Inject
    VehicleManager vehicleManager;

    private ProgressDialog progressDialog;
    /**
     * Stays null unless the action matched one of the three constants. Null means the activity
     * finishes without sending anything.
     */
    private VehicleCommand command;
    private String displayText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The command is sent right away from onCreate, so each launch of this activity sends at
        // most one command.
        sendDeviceCommand();
    }

    private void sendDeviceCommand()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            String action = intent.getAction();
            if (ACTION_START.equals(action))
            {
                command = VehicleCommand.START;
                displayText = "Start";
            }
            else if (ACTION_LOCK.equals(action))
            {
                command = VehicleCommand.LOCK;
                displayText = "Lock";
            }
            else if (ACTION_UNLOCK.equals(action))
            {
                command = VehicleCommand.UNLOCK;
                displayText = "Unlock";
            }
        }

        // An unknown action lands here and returns before any dialog or request is created.
        if (command == null)
        {
            finish();
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Sending VehicleCommand: " + displayText);
        progressDialog.show();

        // The command goes to the currently selected vehicle's device id, not to an id taken from
        // the intent.
        addSubscription(commandManager.sendCommand(
                command.getServerCommand(),
                vehicleManager.getSelectedVehicleDeviceId()).subscribe(
                sendCommandResponse ->
                {
                    // A response that arrives but reports failure still shows the failure string,
                    // the same as the error path below.
                    final int id = sendCommandResponse.isSuccessful() ? R.string.command_success : R.string.command_failure;
                    final String success = getResources().getString(id);

                    Toast.makeText(getApplicationContext(), success + ": " + displayText, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    finish();
                },
                throwable ->
                {
                    // An error path with the same result as an unsuccessful response: a failure
                    // toast, the dialog dismissed, and the activity closed.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.command_failure) + ": " + displayText, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    finish();
                }
        ));
    }

    @Override
    public int getContentView()
    {
        return R.layout.activity_voice_commands;
    }
}
