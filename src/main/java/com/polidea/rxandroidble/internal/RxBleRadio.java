/*
 * Queues radio operations as Observables of their results and exposes a Scheduler.
 */
package com.polidea.rxandroidble.internal;

import rx.Observable;
import rx.Scheduler;

public interface RxBleRadio {

    <T> Observable<T> queue(final RxBleRadioOperation<T> rxBleRadioOperation);

    Scheduler scheduler();
}
