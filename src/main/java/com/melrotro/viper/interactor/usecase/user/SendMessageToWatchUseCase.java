/*
 * Sends a Wear OS message to every connected watch node and emits true once for each node whose
 * send succeeds, completing after the last one. prepare stores the context, timeout, message path
 * and optional payload. observable() then asks the node client for the connected nodes, fans out
 * one send per node with flatMap, and bridges the Play Services task callbacks into Rx emitters.
 * The whole stream is bounded by the prepared timeout.
 */
package com.melrotro.viper.interactor.usecase.user;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;

public class SendMessageToWatchUseCase extends ObservableUseCase<Boolean> {

    private Context context;
    private long timeoutInSeconds;
    private String message;
    private byte[] data;

    @Inject
    public SendMessageToWatchUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler) {
        super(subscriberScheduler, observerScheduler);
    }

    @Override
    public Observable<Boolean> observable() {
        // In RxJava 1, this timeout restarts its countdown after each emission. With a value of
        // 10, the wait for the first result and each gap after it may each last up to 10 seconds
        // before a TimeoutException.
        return getNodes()
                .timeout(timeoutInSeconds, TimeUnit.SECONDS);
    }

    private Observable<Boolean> getNodes() {
        // BUFFER backpressure keeps results pushed from Play Services callbacks until downstream
        // requests them. A failed node query ends the stream with that exception.
        return Observable.create(emitter -> Wearable.getNodeClient(context)
                        .getConnectedNodes()
                        .addOnSuccessListener(nodes -> sendMessageToWatches(emitter, nodes))
                        .addOnFailureListener((Exception exception) -> emitter.onError(exception)),
                Emitter.BackpressureMode.BUFFER);
    }

    private void sendMessageToWatches(Emitter<Boolean> emitter, List<Node> nodes) {
        // An empty node list makes from() complete at once, so the outer stream completes with no
        // item. flatMap starts every send without waiting, so results arrive in completion order,
        // and the first failed send errors the whole stream.
        Observable.from(nodes)
                .flatMap(node -> sendMessage(node))
                .subscribe(sent -> emitter.onNext(sent),
                throwable -> emitter.onError(throwable),
                () -> emitter.onCompleted());
    }

    private Observable<Boolean> sendMessage(Node node) {
        // Each send emits exactly one true and then completes. A failure arrives as an error
        // rather than as false.
        return Observable.create(emitter -> Wearable.getMessageClient(context)
                        .sendMessage(node.getId(), message, data)
                        .addOnSuccessListener((Integer integer) -> {
                            emitter.onNext(true);
                            emitter.onCompleted();
                        })
                        .addOnFailureListener(e -> emitter.onError(e)),
                Emitter.BackpressureMode.BUFFER);
    }

    public SendMessageToWatchUseCase prepare(@NonNull Context context, long timeoutInSeconds, @NonNull String message, @NonNull byte[] data) {
        prepare(context, timeoutInSeconds, message);
        // clone keeps later changes to the caller's array from altering the payload. It runs after
        // the three-argument prepare, which clears data, so swapping the two steps would lose the
        // payload.
        this.data = data.clone();
        return this;
    }

    public SendMessageToWatchUseCase prepare(@NonNull Context context, long timeoutInSeconds, @NonNull String message) {
        this.context = context;
        this.timeoutInSeconds = timeoutInSeconds;
        this.message = message;
        // Clears any payload left by an earlier prepare on a reused instance, so a message without
        // data is sent with null.
        this.data = null;
        return this;
    }
}
