/*
 * Turns legacy Bluetooth broadcasts into an Rx stream of SmartKeyResponse values. Subscribing to
 * the stream from getBluetoothResponses stores the subscriber. onReceive then matches each
 * broadcast's INPUT_STREAM text against the known responses and pushes the first match, or an
 * error, to that subscriber. The receiver must be registered and the stream subscribed before
 * broadcasts arrive for anything to be delivered.
 */
package com.melrotro.viper.activity.vehicle.settings.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrotro.viper.exception.LegacyBluetoothSendCommandException;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Bluetooth receiver.
 */

public final class BluetoothSettingsBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Bluetooth responses.
     */
    private final Observable<SmartKeyResponse> bluetoothResponses;

    /**
     * Bluetooth responses subscriber.
     */
    private Subscriber<? super SmartKeyResponse> bluetoothSubscriber;

    /**
     * Default constructor.
     */
    public BluetoothSettingsBroadcastReceiver()
    {
        this.bluetoothResponses = Observable.create(new Observable.OnSubscribe<SmartKeyResponse>()
        {
            @Override
            public void call(Subscriber<? super SmartKeyResponse> subscriber)
            {
                // Each subscription replaces the stored subscriber, so only the latest subscriber
                // receives responses; nothing is emitted at subscribe time.
                bluetoothSubscriber = subscriber;
            }
        });
    }

    /**
     * @return Stream of Bluetooth responses.
     */
    Observable<SmartKeyResponse> getBluetoothResponses()
    {
        return bluetoothResponses;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction() == null)
        {
            return;
        }

        // Checks the action again even though registration uses the same filter, and compares it
        // without regard to case.
        if (!intent.getAction().equalsIgnoreCase("com.norlera.viper.inputstream"))
        {
            return;
        }

        try
        {
            //Response to the UART (serial) command
            Timber.i("Reading the response from the BT device...");
            String inputStream = intent.getStringExtra("INPUT_STREAM");
            // The checks run in the order OK, ON, OFF, ERROR and stop at the first response text
            // contained in the input. Text that matches none of them emits nothing but is still
            // logged.
            if(inputStream.contains(SmartKeyResponse.OK.getResponse()))
            {
                bluetoothSubscriber.onNext(SmartKeyResponse.OK);
            }
            else if(inputStream.contains(SmartKeyResponse.ON.getResponse()))
            {
                bluetoothSubscriber.onNext(SmartKeyResponse.ON);
            }
            else if(inputStream.contains(SmartKeyResponse.OFF.getResponse()))
            {
                bluetoothSubscriber.onNext(SmartKeyResponse.OFF);
            }
            else if(inputStream.contains(SmartKeyResponse.ERROR.getResponse()))
            {
                // ERROR ends the stream with LegacyBluetoothSendCommandException, and after
                // onError this subscriber receives no further responses.
                bluetoothSubscriber.onError(new LegacyBluetoothSendCommandException());
            }

            Timber.i("Response from legacy Bluetooth is [%s].", inputStream);
        }
        catch (Throwable e)
        {
            // Any throwable raised while reading or emitting also ends the stream, with that
            // throwable as the error.
            bluetoothSubscriber.onError(e);
            Timber.e(e, "Error while reading response from legacy Bluetooth.");
        }
    }
}
