/*
 * Turns the process-wide lifecycle from ProcessLifecycleOwner into an RxJava 1 Observable that
 * emits ON_START, ON_RESUME, ON_PAUSE and ON_STOP. Each subscription creates and registers its own
 * observer. Unsubscribing removes that observer through the emitter's cancellation. An exception
 * while setting this up is passed to onError instead of being thrown.
 */
package com.melrotro.viper.manager

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ProcessLifecycleOwner
import rx.Emitter
import rx.Observable

class LifecycleManager {
    companion object {
        /**
         * Represents an [Observable] which broadcasts the application's lifecycle.
         */
        @JvmStatic
        fun lifecycle(): Observable<Lifecycle.Event> = Observable.create<Lifecycle.Event>({ emitter ->
            try {
                val processLifecycleOwner = ProcessLifecycleOwner.get()
                val lifecycle = processLifecycleOwner.lifecycle
                // ON_CREATE, ON_DESTROY and ON_ANY have no handlers here, so subscribers never see
                // them.
                val lifecycleObserver = object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_START)
                    fun onStart() {
                        emitter.onNext(Lifecycle.Event.ON_START)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    fun onResume() {
                        emitter.onNext(Lifecycle.Event.ON_RESUME)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun onPause() {
                        emitter.onNext(Lifecycle.Event.ON_PAUSE)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    fun onStop() {
                        emitter.onNext(Lifecycle.Event.ON_STOP)
                    }
                }
                // The cancellation is registered before the observer is added, so an unsubscribe
                // always has a removal to run.
                emitter.setCancellation {
                    lifecycle.removeObserver(lifecycleObserver)
                }
                // A newly added observer is brought up to the lifecycle's current state, so a
                // subscriber that arrives while the app is in the foreground gets ON_START and
                // ON_RESUME at once.
                lifecycle.addObserver(lifecycleObserver)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }, Emitter.BackpressureMode.NONE)
    }
}
