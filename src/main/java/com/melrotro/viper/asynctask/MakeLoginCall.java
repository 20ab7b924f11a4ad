/*
 * Logs a user in from the background thread and reports failures to a Handler by message code. An
 * empty user name or password sends what 2 without any network call. A successful login returns
 * the session id as a String; that id is saved to the credentials preferences and used to start
 * GetDeviceInfo and RegisterDeviceAsyncTask. A second login to the smart schedule service then
 * stores its auth key and session id. A failure on either login sends what 0. This task itself
 * sends no success message, and onPostExecute does nothing.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.notification.actions.RegisterDeviceAsyncTask;
import com.melrotro.viper.utils.ServerCommunication;

import org.json.JSONObject;

/**
 * Login user async task class.
 */
public class MakeLoginCall extends AsyncTask<Void, Void, ErrorResponse> {

    Context context;
    Handler handler;
    ProgressBar progressBar;
    String userNameStr;
    String passwordEditText;

    /*
     * ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------
     */
    public MakeLoginCall(Context context, Handler handler, String user, String password) {
        this.context = context;
        this.userNameStr = user;
        this.passwordEditText = password;
        this.handler = handler;
    }

    /*
     * ------------------------------------------------------------------------
     * Protected members
     * ------------------------------------------------------------------------
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ErrorResponse doInBackground(Void... arg0) {
        // TextUtils.isEmpty treats null and the empty string alike, so a null field also takes
        // this path.
        if (TextUtils.isEmpty(userNameStr) || TextUtils.isEmpty(passwordEditText)) {
            handler.sendEmptyMessage(2);
        } else {
            Object ret = ServerCommunication.getInstance().login(userNameStr, passwordEditText);

            SharedPreferences prefs = context.getSharedPreferences("credentials", 0);
            SharedPreferences.Editor editor = prefs.edit();

            // Any non-String result, including null, counts as a failed login and ends the task
            // after a single what 0.
            if (ret instanceof String) {
                editor.putString("sessionid", (String) ret);
                // The same editor is reused below for the smart schedule keys, and each apply
                // stores what was put since the last one.
                editor.apply();

                // After login is successful, call get device info with session id
                GetDeviceInfo getDeviceInfo = new GetDeviceInfo(context, handler, ret.toString());
                getDeviceInfo.execute();

                // Register with push notification service
                RegisterDeviceAsyncTask registerDeviceAsyncTask = new RegisterDeviceAsyncTask(context);
                registerDeviceAsyncTask.execute();
            } else {
                handler.sendEmptyMessage(0);
                return null;
            }

            // This runs only after the first login succeeded, so the handler receives
            // message 0 at most once.
            ret = ServerCommunication.getInstance(context.getApplicationContext()).smartScheduleLogin(userNameStr, passwordEditText);
            if (ret instanceof ErrorResponse) {
                handler.sendEmptyMessage(0);
            } else if (ret instanceof JSONObject) {
                try {
                    // Store auth key and session id for smartschedule
                    editor.putString("dcsauthkey", ((JSONObject) ret).getString("x-dei-auth-key"));
                    // If either header key is missing, getString throws and what 0 is sent, so
                    // this apply is not reached.
                    editor.putString("dcssessid", ((JSONObject) ret).getString("x-dei-sess-id"));
                    editor.apply();
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
                }
            }
        }

        return null;
    }

    /*
     * ------------------------------------------------------------------------
     * Protected members
     * ------------------------------------------------------------------------
     */
    @Override
    protected void onPostExecute(ErrorResponse error) {
    }
}
