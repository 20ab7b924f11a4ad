/*
 * Chooses between two ways of turning on a speed alert and returns the chosen use case's stream of
 * ColtStatus. The caller picks the way by which prepare overload it calls: the seven-argument form
 * selects the scheduled path, and the four-argument form selects the always-on path. Both forms
 * store their arguments in fields that observable() reads later, so prepare must run before
 * observable(), and the latest prepare call wins.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.google.common.base.Strings;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;

import javax.inject.Inject;

import rx.Observable;

public class CreateAndEnableSpeedAlertUseCase extends ObservableUseCase<ColtStatus> {

  /**
   * Selects the branch in observable(). It starts true, so an instance whose prepare was never
   * called takes the always-on path with all-null arguments.
   */
  private boolean isAlways = true;

  private String assetId;
  private String speed;
  private String effectiveTime;
  private String inactiveTime;
  private String interval;
  private String type;

  private ScheduledType scheduledType;
  private String deviceId;

  private final EnableSpeedAlertScheduledUseCase enableSpeedAlertScheduledUseCase;
  private final EnableSpeedAlertAlwaysUseCase enableSpeedAlertAlwaysUseCase;

  @Inject
  public CreateAndEnableSpeedAlertUseCase(SubscriberScheduler subscriberScheduler,
                                          ObserverScheduler observerScheduler,
                                          EnableSpeedAlertScheduledUseCase enableSpeedAlertScheduledUseCase,
                                          EnableSpeedAlertAlwaysUseCase enableSpeedAlertAlwaysUseCase) {
    super(subscriberScheduler, observerScheduler);
    this.enableSpeedAlertScheduledUseCase = enableSpeedAlertScheduledUseCase;
    this.enableSpeedAlertAlwaysUseCase = enableSpeedAlertAlwaysUseCase;
  }

  public CreateAndEnableSpeedAlertUseCase prepare(String assetId,
                                                  ScheduledType scheduledType,
                                                  String deviceId,
                                                  String speed,
                                                  String effectiveTime,
                                                  String inactiveTime,
                                                  String interval) {
    this.isAlways = false;

    this.assetId = assetId;
    this.scheduledType = scheduledType;
    this.deviceId = deviceId;

    // Only the scheduled path turns a null speed into an empty string; the four-argument prepare
    // stores speed as given, null included.
    this.speed = Strings.nullToEmpty(speed);
    this.effectiveTime = effectiveTime;
    this.inactiveTime = inactiveTime;
    this.interval = interval;
    this.type = "everyday";

    return this;
  }

  public CreateAndEnableSpeedAlertUseCase prepare(String assetId,
                                                  ScheduledType scheduledType,
                                                  String deviceId,
                                                  String speed) {
    // Fields that only the scheduled overload sets (effectiveTime, inactiveTime, interval) keep
    // any earlier values here, but the always-on branch of observable() never reads them.
    this.isAlways = true;
    this.speed = speed;
    this.type = "everyday";
    this.assetId = assetId;
    this.deviceId = deviceId;
    this.scheduledType = scheduledType;

    return this;
  }

  @Override
  public Observable<ColtStatus> observable() {
    // The delegate's prepare runs inside this call, so it receives the field values as they are
    // when observable() runs, not when this class's prepare ran.
    if (isAlways) {
      return enableSpeedAlertAlwaysUseCase.prepare(assetId, scheduledType, deviceId, speed).observable();
    } else {
      return enableSpeedAlertScheduledUseCase.prepare(assetId, scheduledType, deviceId, speed, effectiveTime, inactiveTime, interval).observable();
    }
  }
}
