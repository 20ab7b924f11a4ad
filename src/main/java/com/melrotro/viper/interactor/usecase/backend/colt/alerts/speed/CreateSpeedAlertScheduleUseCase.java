/*
 * Creates a pair of speed-alert schedules on the backend for one asset through ApiManager. The
 * first sets the given speed at effectiveTime, and the second sets Speed.INVALID_SPEED_AND_UNIT at
 * inactiveTime; both use the same date range, interval and type. prepare stores the eight values
 * and must come before observable(), which chains the two requests into one stream of
 * EmptyResponse items.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.EmptyResponse;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.utils.measurement.speed.Speed;

import javax.inject.Inject;

import rx.Observable;

public class CreateSpeedAlertScheduleUseCase extends ObservableUseCase<EmptyResponse> {

  private String assetId;
  private String speed;
  private String startDate;
  private String endDate;
  private String effectiveTime;
  private String inactiveTime;
  private String interval;
  private String type;

  private final ApiManager apiManager;

  @Inject
  public CreateSpeedAlertScheduleUseCase(SubscriberScheduler subscriberScheduler,
                                         ObserverScheduler observerScheduler,
                                         ApiManager apiManager) {
    super(subscriberScheduler, observerScheduler);
    this.apiManager = apiManager;
  }

  public CreateSpeedAlertScheduleUseCase prepare(String assetId,
                                                 String speed,
                                                 String startDate,
                                                 String endDate,
                                                 String effectiveTime,
                                                 String inactiveTime,
                                                 String interval,
                                                 String type) {

    this.assetId = assetId;
    this.speed = speed;
    this.startDate = startDate;
    this.endDate = endDate;
    this.effectiveTime = effectiveTime;
    this.inactiveTime = inactiveTime;
    this.interval = interval;
    this.type = type;

    return this;
  }

  /**
   * Both postCreateAlertSchedule calls are made while the stream is built, when observable() runs.
   * concatWith subscribes to the second only after the first completes, so the subscriber sees the
   * enabling schedule's items first. If the first request errors, that error ends the stream and
   * the second is never subscribed.
   */
  @Override
  public Observable<EmptyResponse> observable() {
    //create enable one
    return apiManager.postCreateAlertSchedule(assetId, "set_speed_alert", speed, startDate, endDate, effectiveTime, interval, type)
        //create disable one as sequential to the enable one
        .concatWith(apiManager.postCreateAlertSchedule(assetId, "set_speed_alert", Speed.INVALID_SPEED_AND_UNIT, startDate, endDate, inactiveTime, interval, type));
  }
}
