/*
 * Sends a command to a device, or polls an earlier command, through ServerCommunication, and
 * reports the ResponseSummary to a Handler. Which call is made depends only on
 * commandSequenceNumber. The four-argument constructor leaves it empty, which sends the command
 * with the execute arguments joined by commas; the five-argument constructor sets it, which polls
 * instead. doInBackground copies the status code, sequence number and app message into fields.
 * onPostExecute then sends one message carrying them in a bundle, with what COMMAND_SUCCESS for
 * status 0 and COMMAND_FAILURE otherwise.
 */
package com.melrotro.viper.asynctask;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.model.ResponseSummary;
import com.melrotro.viper.utils.ServerCommunication;

/**
 * @Objective:
 *            This class holds the code for Send Device Command
 */
public class SendDeviceCommand extends AsyncTask<String, Void, ErrorResponse> {
    /*
     * ------------------------------------------------------------------------
     * Constants
     * ------------------------------------------------------------------------
     */
    // Indicates a status code returned from the server
    public final static int STATUS_CODE_DEACTIVATED = 4;
    public static final int COMMAND_SUCCESS = 1;
    public static final int COMMAND_FAILURE = 0;
    public static final int STATUS_CODE_EXPIRED = 11;
    /*
     * ------------------------------------------------------------------------
     * Constants accessible to subscribers
     * ------------------------------------------------------------------------
     */
    public static final String COMMAND_TYPE_EXTRA = "command_type_extra";
    public static final String COMMAND_SEQUENCE_NUMBER = "command_sequence_number";
    public static final String COMMAND_APP_MESSAGE = "command_app_message";
    public static final String COMMAND_STATUS_CODE = "command_status_code";
    /*
     * ------------------------------------------------------------------------
     * Private members
     * ------------------------------------------------------------------------
     */
    private Handler handler;
    private String commandType = "";
    private String deviceId = "";
    private String sessionId = "";
    private String commandSequenceNumber = "";
    private String appMessage = "";
    /**
     * Stays -1 when no ResponseSummary arrives, which maps to COMMAND_FAILURE.
     */
    private int statusCode = -1;

    /*
     * ------------------------------------------------------------------------
     * Constructor for SendDeviceCommand which will initiate the command
     * ------------------------------------------------------------------------
     */
    public SendDeviceCommand(Handler _handler, String _commandType, String _deviceId,
                             String _sessionId) {
        commandType = _commandType;
        deviceId = _deviceId;
        sessionId = _sessionId;
        handler = _handler;
    }

    /*
     * ------------------------------------------------------------------------
     * Constructor for SendDeviceCommand which will poll for the command
     * ------------------------------------------------------------------------
     */
    public SendDeviceCommand(Handler _handler, String _commandType, String _commandSequenceNumber, String _deviceId, String _sessionId) {
        commandType = _commandType;
        commandSequenceNumber = _commandSequenceNumber;
        deviceId = _deviceId;
        sessionId = _sessionId;
        handler = _handler;
    }

    /*
     * ------------------------------------------------------------------------
     * Background task to be executed
     * ------------------------------------------------------------------------
     */
    @Override
    protected ErrorResponse doInBackground(String... args) {
        ResponseSummary responseSummary = null;
        // With a command sequence number the command is polled,
        // otherwise it is sent
        try {
            // An empty string selects the send path, and the poll path ignores the execute
            // arguments.
            if (!commandSequenceNumber.equals("")) {
                responseSummary = ServerCommunication.getInstance().pollDeviceCommand(deviceId, commandType, commandSequenceNumber, sessionId);
            } else {
                String argsList = buildArgsList(args);
                responseSummary = ServerCommunication.getInstance().sendDeviceCommand(deviceId, commandType, argsList, sessionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (responseSummary != null) {
            statusCode = responseSummary.mStatusCode;
            // After a send, this field is replaced by the number the server reports. Without a
            // summary it keeps its earlier value: empty for a send, or the given number for a
            // poll.
            commandSequenceNumber = responseSummary.commandSequenceNumber;
            appMessage = responseSummary.appMessage;
        }
        return null;
    }

    /**
     * Joins the arguments with commas and no spaces. For example, ["on", "5"] gives "on,5", a
     * single argument is returned as is, and no arguments give the empty string.
     */
    private String buildArgsList(String[] args) {
        String argsList;
        if (args.length == 0) {
            argsList = "";
        } else {
            StringBuilder sb = new StringBuilder(args[0]);
            for (int i = 1; i < args.length; ++i) {
                sb.append(",").append(args[i]);
            }
            argsList = sb.toString();
        }
        return argsList;
    }

    /*
     * ------------------------------------------------------------------------
     * Command to set up message responses
     * ------------------------------------------------------------------------
     */
    @Override
    protected void onPostExecute(ErrorResponse result) {
        Bundle bundle = new Bundle();
        bundle.putString(COMMAND_TYPE_EXTRA, commandType);
        bundle.putString(COMMAND_SEQUENCE_NUMBER, commandSequenceNumber);
        bundle.putString(COMMAND_APP_MESSAGE, appMessage);
        // Every key is filled even on failure, so a subscriber can read COMMAND_STATUS_CODE to
        // tell a missing reply (-1) from a non-zero server code.
        bundle.putInt(COMMAND_STATUS_CODE, statusCode);

        Message message = new Message();
        message.setData(bundle);

        // For example, status 0 gives what 1, while -1 or 11 gives what 0.
        message.what = (statusCode == 0) ? COMMAND_SUCCESS : COMMAND_FAILURE;
        // sendMessage queues the message to the handler's looper rather than handling it inside
        // onPostExecute.
        handler.sendMessage(message);
    }
}
