/*
 * Resends add-vehicle requests that were stored in the local database for one user. A caller
 * schedules work through serviceIntent. On the worker thread, onHandleWork reads the username
 * extra and loads that user's queued rows; only when a network is connected does it send them one
 * after another through DcsApi. Each row is deleted after its call completes, whether the call
 * succeeded or failed, provided the device is still online at that moment. The username field
 * links onHandleWork to deleteRequestFromDB, so it must be set before any deletion.
 */
package com.melrotro.viper.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.melrotro.viper.api.json.model.AddDs4DeviceRequestBody;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.model.object.AddDs4DeviceRequestModel;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class QueuedDcsRequestService extends JobIntentService {

  @Inject
  DcsApi dcsApi;

  private static final String EXTRA_USERNAME = "com.melrotro.viper.service.queueddcsrequestservice.extra.username";

  /**
   * Every enqueue uses this one job id, so all work for this service runs under a single job.
   */
  private static final int JOB_ID = 3000;

  private String username;

  public QueuedDcsRequestService() {
  }

  public static void serviceIntent(Context context, String username) {
    final Intent serviceIntent = new Intent(context, QueuedDcsRequestService.class);
    serviceIntent.putExtra(EXTRA_USERNAME, username);

    QueuedDcsRequestService.enqueueWork(context, QueuedDcsRequestService.class, JOB_ID, serviceIntent);
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so dcsApi is set before any work item is handled.
    AndroidInjection.inject(this);
    super.onCreate();
  }

  @Override
  protected void onHandleWork(@NonNull Intent intent) {
    username = intent.getStringExtra(EXTRA_USERNAME);
    if (username == null) {
      // A missing extra fails this work item before any database access.
      throw new IllegalArgumentException("Missing username!");
    }

    final List<AddDs4DeviceRequestModel> queuedRequests = getQueuedAddRequests(username);
    // While offline, the queued rows stay untouched for a later run.
    if (queuedRequests != null && isConnectedToInternet()) {
      Timber.i("Starting to send queued commands (%d total).", queuedRequests.size());
      retryRequests(queuedRequests);
    }
  }

  @Nullable
  private List<AddDs4DeviceRequestModel> getQueuedAddRequests(String username) {
    return new Select()
        .from(AddDs4DeviceRequestModel.class)
        .where("Username = ?", username)
        .execute();
  }

  private boolean isConnectedToInternet() {
    final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

    return networkInfo != null && networkInfo.isConnected();
  }

  private void retryRequests(@NonNull final List<AddDs4DeviceRequestModel> addRequests) {
    // concatMap sends the requests strictly in list order, one at a time. Each call's reply or
    // error is turned back into its model, so one failed call does not end the rest.
    Observable
        .from(addRequests)
        .concatMap(model -> dcsApi.addVehicle(AddDs4DeviceRequestBody.fromModel(model))
            .map(response -> {
              // The row is removed only while a network is connected; if the link has dropped, the
              // request stays queued.
              if (isConnectedToInternet()) {
                deleteRequestFromDB(model.getDeviceId());
              }
              return model;
            })
            .onErrorReturn(e -> {
              Timber.e(e,"An error occurred when trying to send the request.");
              if (isConnectedToInternet()) {
                deleteRequestFromDB(model.getDeviceId());
              }
              return model;
            }))
        .subscribe(model -> Timber.i("Finished processing request (Username [%s], DeviceId [%s]).", model.getUsername(), model.getDeviceId()),
            error -> Timber.e(error,"Error trying to send add request to server."));
  }

  private void deleteRequestFromDB(@NonNull String deviceId) {
    new Delete()
        .from(AddDs4DeviceRequestModel.class)
        .where("Username = ?", username)
        .where("DeviceId = ?", deviceId)
        .execute();
    Timber.d("Deleted an add request with username [%s] and device id [%s] from database", username, deviceId);
  }
}
