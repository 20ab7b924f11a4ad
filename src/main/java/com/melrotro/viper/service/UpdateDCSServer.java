/*
 * Queues add and remove requests for a device and sends them to the DCS server from a background
 * job. The static builders read the current user from UserStore, stamp the request with the
 * current epoch second, and enqueue an intent. The intent carries the request as a parcelable
 * extra and the action name as a string extra. onHandleWork reads the action back, rebuilds the
 * request and calls the injected DcsApi. When an add call fails, its request is saved through the
 * model's save(). When a remove call fails, the error is only logged.
 */
package com.melrotro.viper.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.melrotro.viper.api.json.model.AddDs4DeviceRequestBody;
import com.melrotro.viper.api.json.model.RemoveDs4DeviceRequest;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.model.object.AddDs4DeviceRequestModel;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.telephone.TelephoneId;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.threeten.bp.Instant;

import timber.log.Timber;

/**
 * For sending information to DCS to manage vehicle's ownership and control.
 * The request is placed inside the intent as a parcel (extra) for sending.
 */
public class UpdateDCSServer extends JobIntentService {
    // Name of variables inside the intent for reading.
    private static final String EXTRA_PARCEL = "com.melrotro.viper.service.UpdateDcsService.extra.parcel";
    /**
     * Holds the DcsAction constant's name(). onHandleWork parses it with DcsAction.valueOf, so it
     * must be an exact constant name.
     */
    private static final String EXTRA_ACTION = "com.melrotro.viper.service.UpdateDcsService.extra.action";

    // Unique job ID for this service.
    private static final int JOB_ID = 2000;

    // API that makes changes on the DCS web server.
    @Inject DcsApi dcsApi;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so dcsApi is already set when the job framework
        // starts delivering work to onHandleWork.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @NonNull
    public static void addRequestIntent(Context context, @NonNull String deviceName) {
        User user = UserStore.getInstance().get();
        String handsetId = TelephoneId.getHandsetId(context);  // This handset's id
        AddDs4DeviceRequestModel addRequest = new AddDs4DeviceRequestModel(user.getUsername(),
                deviceName, Instant.now().getEpochSecond(),
                handsetId);

        // Create the intent and enqueue the work. If the request is not valid, an error will be thrown.
        if (addRequest.getUsername() != null && addRequest.getDeviceId() != null
                && addRequest.getHandsetId() != null) {
            Intent intent = new Intent(context, UpdateDCSServer.class);
            intent.putExtra(EXTRA_PARCEL, addRequest);
            intent.putExtra(EXTRA_ACTION, DcsAction.ADD.name());
            // Add and remove share the same JOB_ID, so both kinds of request go through this one
            // job's queue.
            enqueueWork(context, UpdateDCSServer.class, JOB_ID, intent);
        } else {
            throw new IllegalArgumentException("Add request is not valid");
        }
    }

    @NonNull
    public static void removeRequestIntent(Context context, @NonNull String deviceName) {
        User user = UserStore.getInstance().get();
        RemoveDs4DeviceRequest removeRequest = new RemoveDs4DeviceRequest(user.getUsername(), deviceName,
                Instant.now().getEpochSecond());

        // Create the intent and enqueue the work. If the request is not valid, an error will be thrown.
        if (removeRequest.getUsername() != null && removeRequest.getDeviceId() != null) {
            Intent intent = new Intent(context, UpdateDCSServer.class);
            intent.putExtra(EXTRA_PARCEL, removeRequest);
            intent.putExtra(EXTRA_ACTION, DcsAction.REMOVE.name());
            enqueueWork(context, UpdateDCSServer.class, JOB_ID, intent);
        } else {
            throw new IllegalArgumentException("Delete request is not valid");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("UpdateDCSServer service ending.");
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String actionString = intent.getStringExtra(EXTRA_ACTION);
        // A missing action extra makes valueOf throw NullPointerException, and an unknown name
        // makes it throw IllegalArgumentException. Both happen before any request is read.
        DcsAction action = DcsAction.valueOf(actionString);
        if (DcsAction.ADD.equals(action)) {
            Timber.i("UpdateDCS Service has received intent to add vehicle.");
            AddDs4DeviceRequestModel model = generateAddRequestFromIntent(intent);
            sendAddRequest(AddDs4DeviceRequestBody.fromModel(model));
        } else {
            Timber.i("UpdateDCS Service has received intent to remove vehicle.");
            RemoveDs4DeviceRequest removeRequest = generateRemoveRequestFromIntent(intent);
            sendDeleteRequest(removeRequest);
        }
    }

    /**
     * The parcel is checked again after delivery. This pass checks username and device id but not
     * the handset id.
     */
    @NonNull private static AddDs4DeviceRequestModel generateAddRequestFromIntent(@NonNull Intent intent) {
        AddDs4DeviceRequestModel request = intent.getParcelableExtra(EXTRA_PARCEL);
        if (request.getUsername() != null && request.getDeviceId() != null) {
            return request;
        } else {
            // Bundle received from intent has incorrect information.
            throw new IllegalArgumentException("Intent for generating add request is not valid");
        }
    }

    /**
     * The outcome is seen only in the subscribe callbacks: success logs the response, and failure
     * keeps the request locally.
     */
    private void sendAddRequest(@NonNull final AddDs4DeviceRequestBody params) {
        Timber.i("Sending to DCS an add request for vehicle [%s]", params.getDeviceId());
        dcsApi
                .addVehicle(params)
                .subscribe(
                        response -> {
                            Timber.d("DCS server connected and gave response [%s].", response.toString());
                        },
                        throwable -> {
                            Timber.e(throwable, "DCS server connection failed with error.");
                            Timber.i("Saving request to database for queue later");
                            // The request body is turned back into a model here because the model
                            // type is the one with save().
                            AddDs4DeviceRequestModel model = AddDs4DeviceRequestModel.fromRequestBody(params);
                            model.save();
                        });
    }

    private static RemoveDs4DeviceRequest generateRemoveRequestFromIntent(@NonNull Intent intent) {
        RemoveDs4DeviceRequest request = intent.getParcelableExtra(EXTRA_PARCEL);
        if (request.getUsername() != null && request.getDeviceId() != null) {
            return request;
        } else {
            // Bundle received from intent has incorrect information.
            throw new IllegalArgumentException("Intent for generating delete request is not valid");
        }
    }

    /**
     * A failed delete is logged and dropped. No copy is saved, unlike in sendAddRequest.
     */
    private void sendDeleteRequest(@NonNull RemoveDs4DeviceRequest params) {
        Timber.i("Sending to DCS a delete request for vehicle [%s]", params.getDeviceId());
        dcsApi
                .removeVehicle(params)
                .subscribe(
                        success -> {
                            Timber.d("DCS server connected and gave response [%s].", success.toString());
                        },
                        error -> {
                            Timber.e(error, "DCS server connection failed with error.");
                        });
    }
}
