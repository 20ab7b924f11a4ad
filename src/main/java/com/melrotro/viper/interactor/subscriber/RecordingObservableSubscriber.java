/*
 * Subscriber that stores every emitted item in arrival order and ignores completion and errors, so
 * callers can check how many items arrived and which came first.
 */
package com.melrotro.viper.interactor.subscriber;

import java.util.ArrayList;
import java.util.List;

public class RecordingObservableSubscriber<T> extends DefaultObservableSubscriber< T > {
    private final List<T> emittedElements;

    public RecordingObservableSubscriber() {
        this.emittedElements = new ArrayList<>();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T object) {
        emittedElements.add(object);
    }

    public int getEmittedElementCount() {
        return emittedElements.size();
    }

    public T getFirstEmittedElement() {
        // Throws IndexOutOfBoundsException if nothing has been emitted yet.
        return emittedElements.get(0);
    }
}
