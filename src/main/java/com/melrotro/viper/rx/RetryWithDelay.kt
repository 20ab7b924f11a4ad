/*
 * Turns a stream of errors into a stream of retry signals. Each error is paired with an attempt
 * number. Errors of exceptionType within maxRetries are answered with a timer that fires after the
 * delay. Any other error is emitted again as an error.
 */
package com.melrotro.viper.rx

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.functions.Func1
import rx.functions.Func2

/**
 * Retries errors of [exceptionType] up to [maxRetries] times, waiting between attempts.
 */
class RetryWithDelay<T : Throwable>(private val maxRetries: Int, private val delayBetweenRetriesInMilliseconds: Long,
                                    private val exceptionType: Class<T>) : Func1<Observable<out Throwable>, Observable<*>> {


    override fun call(attempts: Observable<out Throwable>): Observable<*> {
        // range(1, maxRetries + 1) numbers errors from 1. With maxRetries 2, the third error gets
        // counter 3, fails the check and is re-emitted.
        return attempts.zipWith(Observable.range(1, maxRetries + 1),
                Func2<Throwable, Int, Retry> { err: Throwable, retryCounter: Int ->
                    Retry(err, retryCounter)
                })
                .flatMap { retry ->
                    if (exceptionType.isInstance(retry.error) && retry.counter <= maxRetries)
                        Observable.timer(delayBetweenRetriesInMilliseconds, TimeUnit.MILLISECONDS)
                    else
                        Observable.error(retry.error)
                }
    }

    private data class Retry(val error: Throwable, val counter: Int)
}
