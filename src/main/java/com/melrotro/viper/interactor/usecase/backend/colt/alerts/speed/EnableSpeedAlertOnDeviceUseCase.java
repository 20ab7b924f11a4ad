/*
 * Sends one speed command to a device through ApiManager and passes on only the ColtStatus from
 * each SendCommandResponse. prepare stores the device id and speed and must come before
 * observable(). Other use cases in this package call it both with a real speed and with
 * Speed.INVALID_SPEED_AND_UNIT.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;

import javax.inject.Inject;

import rx.Observable;

public class EnableSpeedAlertOnDeviceUseCase extends ObservableUseCase<ColtStatus> {

  private String deviceId;
  private String speed;

  private final ApiManager apiManager;

  @Inject
  public EnableSpeedAlertOnDeviceUseCase(SubscriberScheduler subscriberScheduler,
                                         ObserverScheduler observerScheduler,
                                         ApiManager apiManager) {
    super(subscriberScheduler, observerScheduler);
    this.apiManager = apiManager;
  }

  public EnableSpeedAlertOnDeviceUseCase prepare(String deviceId, String speed) {
    this.deviceId = deviceId;
    this.speed = speed;

    return this;
  }

  @Override
  public Observable<ColtStatus> observable() {
    // map keeps one ColtStatus per response and drops the rest of each response.
    return apiManager.sendSpeedCommand(deviceId, speed)
        .map(SendCommandResponse::getColtStatus);
  }
}
