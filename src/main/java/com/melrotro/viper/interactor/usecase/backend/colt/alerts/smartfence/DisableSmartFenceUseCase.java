/*
 * Switches a smart fence off for an asset by deleting the asset's schedules of the given type and
 * then disabling the fence on the device. It emits the ColtStatus values of both steps in that
 * order. prepare stores the inputs, and observable() passes them to the two injected use cases, so
 * prepare must run first. Because the steps are joined with concatWith, the device step is
 * subscribed only after the deletion completes. An error from the deletion stops the device step,
 * but an emitted status other than OK does not.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceDirectionType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceOrderType;

import javax.inject.Inject;

import rx.Observable;

public class DisableSmartFenceUseCase extends ObservableUseCase<ColtStatus> {

    /**
     * These two injected use cases are prepared again on every observable() call, and each call
     * overwrites the inputs they hold.
     */
    private final DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase;
    private final DisableSmartFenceOnDeviceUseCase disableSmartFenceOnDeviceUseCase;

    private String assetId;
    private ScheduledType scheduledType;
    private String deviceId;
    private String latitude;
    private String longitude;
    private SmartFenceOrderType smartFenceOrderType;
    private SmartFenceDirectionType smartFenceDirectionType;

    @Inject
    public DisableSmartFenceUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase, DisableSmartFenceOnDeviceUseCase disableSmartFenceOnDeviceUseCase) {
        super(subscriberScheduler, observerScheduler);
        this.deleteSchedulesForAssetsUseCase = deleteSchedulesForAssetsUseCase;
        this.disableSmartFenceOnDeviceUseCase = disableSmartFenceOnDeviceUseCase;
    }

    public DisableSmartFenceUseCase prepare(String assetId, ScheduledType scheduledType, String deviceId, String latitude, String longitude, SmartFenceOrderType smartFenceOrderType, SmartFenceDirectionType smartFenceDirectionType) {
        this.assetId = assetId;
        this.scheduledType = scheduledType;
        this.deviceId = deviceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.smartFenceOrderType = smartFenceOrderType;
        this.smartFenceDirectionType = smartFenceDirectionType;
        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {
        // Both helper calls, and therefore both prepare calls, run when observable() is invoked
        // rather than at subscription.
        return deleteSchedules()
                .concatWith(disableSmartFenceOnDevice());
    }

    private Observable<ColtStatus> deleteSchedules() {
        // Removes the asset's schedules of the chosen type before the device is touched.
        return deleteSchedulesForAssetsUseCase.prepare(assetId, scheduledType).observable();
    }

    private Observable<ColtStatus> disableSmartFenceOnDevice() {
        // Latitude and longitude are passed as given, without the null-to-empty conversion used in
        // EnableSmartFenceAlwaysUseCase. The radius is fixed inside the device use case.
        return disableSmartFenceOnDeviceUseCase.prepare(deviceId, latitude, longitude, smartFenceOrderType, smartFenceDirectionType).observable();
    }

}
