/*
 * Turns Android broadcasts that match an intent filter into an RxJava Observable of Intents. Each
 * subscription registers its own receiver when it subscribes and unregisters it when that
 * subscriber unsubscribes, so the receiver lives as long as the subscription. The stream only
 * emits onNext and never completes or errors by itself, so callers must unsubscribe to stop it.
 */
package co.renrorio.directardware.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class BroadcastReceiverObservable extends Observable<Intent> {

    public BroadcastReceiverObservable(Context pContext, String pIntentAction) {
        this(pContext, new IntentFilter(pIntentAction));
    }

    public BroadcastReceiverObservable(Context pContext, IntentFilter pFilter) {
        super(subscriber -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context pContext, Intent pIntent) {
                    onStateBroadcastReceived(pIntent, subscriber);
                }
            };
            // Registration happens per subscriber, so two subscriptions mean two receivers on the
            // same context.
            pContext.registerReceiver(receiver, pFilter);
            // Without this teardown the receiver would stay registered with the context after the
            // subscriber unsubscribes.
            subscriber.add(Subscriptions.create(() -> {
                Timber.d("Unregistering broadcast receiver.");
                pContext.unregisterReceiver(receiver);
            }));
        });
    }

    /**
     * Forwards each received Intent to the subscriber unchanged.
     */
    static void onStateBroadcastReceived(Intent pIntent, Subscriber<? super Intent> pSubscriber) {
        Timber.v("Received a broadcast event, notifying subscriber.");
        pSubscriber.onNext(pIntent);
    }
}
