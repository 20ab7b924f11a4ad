/*
 * Enables a smart fence for an asset without any schedule. It first deletes the asset's schedules
 * of the given type and then enables the fence on the device through
 * EnableSmartFenceOnDeviceUseCase, emitting the ColtStatus values of both steps in order. prepare
 * stores the inputs in mutable fields and must run before observable(). The steps are joined with
 * concatWith, so the device step starts only after the deletion completes, and an error from the
 * deletion prevents it.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.google.common.base.Strings;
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

public class EnableSmartFenceAlwaysUseCase extends ObservableUseCase<ColtStatus> {

    /**
     * Both nested use cases are prepared again on each observable() call, and this replaces
     * whatever inputs they held before.
     */
    private final DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase;
    private final EnableSmartFenceOnDeviceUseCase enableSmartFenceOnDeviceUseCase;

    private String assetId;
    private ScheduledType scheduledType;
    private String deviceId;
    private String radius;
    private String latitude;
    private String longitude;
    private SmartFenceOrderType smartFenceOrderType;
    private SmartFenceDirectionType smartFenceDirectionType;

    @Inject
    public EnableSmartFenceAlwaysUseCase(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase, EnableSmartFenceOnDeviceUseCase enableSmartFenceOnDeviceUseCase) {
        super(subscriberScheduler, observerScheduler);
        this.deleteSchedulesForAssetsUseCase = deleteSchedulesForAssetsUseCase;
        this.enableSmartFenceOnDeviceUseCase = enableSmartFenceOnDeviceUseCase;
    }

    public EnableSmartFenceAlwaysUseCase prepare(String assetId, ScheduledType scheduledType, String deviceId, String radius, String latitude, String longitude, SmartFenceOrderType smartFenceOrderType, SmartFenceDirectionType smartFenceDirectionType) {
        this.assetId = assetId;
        this.scheduledType = scheduledType;
        this.deviceId = deviceId;
        // Radius and coordinates are turned from null into empty strings before reaching the
        // device use case. The ids and types keep null if null is passed.
        this.radius = Strings.nullToEmpty(radius);
        this.latitude = Strings.nullToEmpty(latitude);
        this.longitude = Strings.nullToEmpty(longitude);
        this.smartFenceOrderType = smartFenceOrderType;
        this.smartFenceDirectionType = smartFenceDirectionType;
        return this;
    }

    @Override
    public Observable<ColtStatus> observable() {
        // Both prepare calls run right away when observable() is called, not at subscription.
        // Deletion comes first so that older schedules of this type cannot be subscribed after the
        // enable step.
        return deleteSchedulesForAssetsUseCase.prepare(assetId, scheduledType).observable().concatWith(
        enableSmartFenceOnDeviceUseCase.prepare(deviceId, radius, latitude, longitude, smartFenceOrderType, smartFenceDirectionType).observable());
    }

}
