/*
 * Turns the speed alert off in two steps. First it deletes the asset's SPEED schedules, then it
 * sends the device a speed command carrying Speed.INVALID_SPEED_AND_UNIT through
 * EnableSpeedAlertOnDeviceUseCase. prepare stores the asset and device ids that both steps read,
 * so it must be called before observable().
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.utils.measurement.speed.Speed;

import javax.inject.Inject;

import rx.Observable;

public class DisableSpeedAlertOnDeviceUseCase extends ObservableUseCase<ColtStatus> {

  private String assetId;
  private String deviceId;

  private final DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase;
  private final EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase;

  @Inject
  public DisableSpeedAlertOnDeviceUseCase(SubscriberScheduler subscriberScheduler,
                                          ObserverScheduler observerScheduler,
                                          DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
                                          EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase) {
    super(subscriberScheduler, observerScheduler);

    this.deleteSchedulesForAssetsUseCase = deleteSchedulesForAssetsUseCase;
    this.enableSpeedAlertOnDeviceUseCase = enableSpeedAlertOnDeviceUseCase;
  }

  public DisableSpeedAlertOnDeviceUseCase prepare(String assetId, String deviceId) {
    this.assetId = assetId;
    this.deviceId = deviceId;

    return this;
  }

  @Override
  public Observable<ColtStatus> observable() {
    // concatWith runs the device command only after the deletion stream completes, and not at all
    // if the deletion errors. The subscriber receives the deletion's ColtStatus items followed by
    // the command's.
    return deleteSchedules()
        .concatWith(disableSmartFenceOnDevice());
  }

  /**
   * The schedule type is fixed to SPEED here, whereas EnableSpeedAlertAlwaysUseCase takes it from
   * its caller.
   */
  private Observable<ColtStatus> deleteSchedules() {
    return deleteSchedulesForAssetsUseCase
        .prepare(assetId, ScheduledType.SPEED)
        .observable();
  }

  /**
   * Sends the same command the enable path uses, but with Speed.INVALID_SPEED_AND_UNIT instead of
   * a real speed.
   */
  private Observable<ColtStatus> disableSmartFenceOnDevice() {
    return enableSpeedAlertOnDeviceUseCase
        .prepare(deviceId, Speed.INVALID_SPEED_AND_UNIT)
        .observable();
  }

}
