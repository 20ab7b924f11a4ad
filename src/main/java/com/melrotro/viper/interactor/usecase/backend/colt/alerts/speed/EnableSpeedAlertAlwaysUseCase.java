/*
 * Turns on a speed alert with no schedule. First it deletes the asset's schedules of the given
 * ScheduledType, then it sends the device a speed command with the given speed. prepare stores the
 * four values and observable() reads them, so prepare must come first.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;

import javax.inject.Inject;

import rx.Observable;

public class EnableSpeedAlertAlwaysUseCase extends ObservableUseCase<ColtStatus> {

  private String assetId;
  private ScheduledType scheduledType;
  private String deviceId;
  private String speed;

  private final DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase;
  private final EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase;

  @Inject
  public EnableSpeedAlertAlwaysUseCase(SubscriberScheduler subscriberScheduler,
                                       ObserverScheduler observerScheduler,
                                       DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
                                       EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase) {
    super(subscriberScheduler, observerScheduler);
    this.deleteSchedulesForAssetsUseCase = deleteSchedulesForAssetsUseCase;
    this.enableSpeedAlertOnDeviceUseCase = enableSpeedAlertOnDeviceUseCase;
  }

  public EnableSpeedAlertAlwaysUseCase prepare(String assetId,
                                               ScheduledType scheduledType,
                                               String deviceId,
                                               String speed) {

    this.assetId = assetId;
    this.scheduledType = scheduledType;
    this.deviceId = deviceId;
    this.speed = speed;

    return this;
  }

  @Override
  public Observable<ColtStatus> observable() {
    // Both inner use cases are prepared when observable() is called, not when the stream is
    // subscribed. concatWith starts the device command only after the deletion completes and skips
    // it if the deletion errors, so the speed is not sent when the delete step has failed.
    // Subscribers get the deletion's ColtStatus items, then the command's.
    return deleteSchedulesForAssetsUseCase.prepare(assetId, scheduledType)
        .observable()
        .concatWith(enableSpeedAlertOnDeviceUseCase.prepare(deviceId, speed).observable());
  }
}
