/*
 * Fetches and saves smart schedules through DcsApi, with network work on the io scheduler and
 * results delivered on the Android main thread. It also converts a schedule's day field between
 * Day order values and localized day names. toNumericDays and toAlphaDays are the two directions
 * of that mapping over Day.values(), and smartScheduleDescription builds a one-line subtitle on
 * top of toAlphaDays.
 */
package com.melrotro.viper.manager;

import android.content.Context;
import android.text.TextUtils;

import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.GetSchedulesResponse;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.model.realm.SmartSchedule;
import com.melrotro.viper.utils.Day;
import com.melrotro.viper.utils.LocalizedStringBinder;
import com.melrotro.viper.utils.TemperatureExtensionKt;
import com.melrotro.viper.utils.TemperatureOperator;
import com.melrotro.viper.utils.TemperatureRange;
import com.melrotro.viper.utils.TemperatureUnit;
import com.melrotro.viper.utils.TemperatureUnitExtensionKt;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmartScheduleManager {

  /**
   * Because toAlphaDays leaves a trailing comma on the days, a filled subtitle reads as days, then
   * time, then the temperature text.
   */
  private static final String SUBTITLE_FORMAT_WITH_TEMPERATURE = "%s %s, %s";
  private static final String SUBTITLE_FORMAT_WITH_NO_TEMPERATURE = "%s %s";

  private final DcsApi dcsApi;
  private final Context context;

  @Inject
  public SmartScheduleManager(
          Context context,
          DcsApi dcsApi) {
    this.context = context;
    this.dcsApi = dcsApi;
  }

  /**
   * Flattens the response so each schedule arrives as its own onNext instead of as one list.
   */
  public Observable<SmartSchedule> getSchedules(Long macAddress) {
    return dcsApi
            .getSchedules(macAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Func1<GetSchedulesResponse, Observable<SmartSchedule>>() {
              @Override
              public Observable<SmartSchedule> call(GetSchedulesResponse response) {

                // Any exception while reading or wrapping the list reaches the subscriber as
                // onError instead of escaping the operator.
                try {
                  return Observable.from(response.getSchedules());
                } catch (Throwable e) {
                  return Observable.error(e);
                }
              }
            });
  }

  public Observable<DcsResponse> setSchedules(List<SmartSchedule> smartSchedules) {

    return dcsApi
            .setSchedules(smartSchedules)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Maps localized day names back to order values joined by commas. Null or empty input gives an
   * empty string, matching is by substring, and the output follows Day.values() order rather than
   * the order of names in the input.
   */
  public String toNumericDays(String daysString) {
    if (TextUtils.isEmpty(daysString)) {
      return "";
    }
    if (context.getString(Day.EVERYDAY.getStringId()).equals(daysString)) {
      return Day.EVERYDAY.getOrder() + ",";
    }
    StringBuilder sb = new StringBuilder();
    for (Day day : Day.values()) {
      if (daysString.contains(context.getString(day.getStringId()))) {
        if (!TextUtils.isEmpty(sb)) {
          sb.append(",");
        }
        sb.append(day.getOrder());
      }
    }
    return sb.toString();
  }


  public String smartScheduleDescription(
          Context context,
          SmartSchedule smartSchedule,
          TemperatureUnit currentlyDisplayedUnit) {

    final String alphaDays = toAlphaDays(smartSchedule.getDays());
    // The temperature is converted from the schedule's own unit into the displayed unit before the
    // operator is applied, so the range text matches what the screen shows.
    if (smartSchedule.isTemperatureEnabled()) {

      // get the actual device's unit.
      TemperatureUnit temperatureUnit = TemperatureUnitExtensionKt.toTemperatureUnit(smartSchedule.getTemperatureUnit());

      // get device's temperature and convert it to unit that's currently displayed.
      int temperature = TemperatureExtensionKt.convertTemperature(smartSchedule.getTemperature(), temperatureUnit,
              currentlyDisplayedUnit);

      // create range on a temperature using displayed unit.
      TemperatureRange temperatureRange = new TemperatureRange(temperature,
              TemperatureOperator.fromInt(smartSchedule.getTemperatureOperator().intValue()), currentlyDisplayedUnit);

      String temperatureLocalized = new LocalizedStringBinder(context).getLocalizedStringForTemperatureRange(temperatureRange);
      return String.format(SUBTITLE_FORMAT_WITH_TEMPERATURE, alphaDays, smartSchedule.getTime(), temperatureLocalized);
    } else {
      return String.format(SUBTITLE_FORMAT_WITH_NO_TEMPERATURE, alphaDays, smartSchedule.getTime());
    }
  }


  /**
   * Each day whose order value occurs in the input adds its name plus a comma and a space. The
   * final trim drops only the last space, so two matched days A and B give "A, B," with a trailing
   * comma.
   */
  private String toAlphaDays(String daysString) {
    if (TextUtils.isEmpty(daysString)) {
      return "";
    }
    if (Day.EVERYDAY.getOrder().equals(daysString)) {
      return context.getString(Day.EVERYDAY.getStringId()) + ",";
    }
    StringBuilder sb = new StringBuilder();
    for (Day day : Day.values()) {
      if (daysString.contains(day.getOrder())) {
        sb.append(context.getString(day.getStringId()));
        sb.append(",");
        sb.append(" ");
      }
    }
    return sb.toString().trim();
  }

}
