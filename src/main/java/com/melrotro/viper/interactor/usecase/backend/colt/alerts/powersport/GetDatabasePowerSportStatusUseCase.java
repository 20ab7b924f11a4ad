/*
 * Computes a vehicle's power-sport status from stored data: the last power action alert, the
 * starter alerts and the vehicle's alert schedules, all read when the Single is subscribed.
 * getStarterStatus starts from a default status and overrides it field by field. The alert type
 * and last-enable timestamp come from the starter alerts, the asleep flag from the power action,
 * and the pending flag from the greatest enable-starter schedule. prepare must set the vehicle
 * before single is subscribed.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Ordering;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.SingleUseCase;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.PowerSportStatus;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.model.object.alert.AlertSchedule;
import com.melrotro.viper.notification.model.AlertType;
import com.melrotro.viper.utils.Dates;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Single;

import timber.log.Timber;

public class GetDatabasePowerSportStatusUseCase extends SingleUseCase<PowerSportStatus> {

    /**
     * Keeps only non-null schedules whose action equals the enable-starter server command and that
     * have a start date, because the later comparison needs a start date.
     */
    Predicate<AlertSchedule> enableStarterCode = schedule -> schedule != null && schedule.getAction().equals(
            VehicleCommand.ENABLE_STARTER.getServerCommand()) && schedule.getStart() != null;

    @Inject
    public GetDatabasePowerSportStatusUseCase(SubscriberScheduler subscriberScheduler,
                                              ObserverScheduler observerScheduler) {
        super(subscriberScheduler, observerScheduler);
    }

    /**
     * Set by prepare and read inside the callable, so its account and asset ids are taken at
     * subscription time.
     */
    private Vehicle vehicle;

    public GetDatabasePowerSportStatusUseCase prepare(Vehicle vehicle) {
        this.vehicle = vehicle;
        return this;
    }

    @Override
    public Single<PowerSportStatus> single() {
        // fromCallable defers all three queries until subscription and delivers any exception they
        // throw as an error of the Single.
        return Single.fromCallable(() -> getStarterStatus(
                Alert.getLastPowerAction(vehicle.getAccountId(), vehicle.getAssetId()), Alert.getStarterAlerts(vehicle.getAccountId(), vehicle.getAssetId()),
                AlertSchedule.getAlertSchedulesForDevice(vehicle.getAssetId())));
    }

    /**
     * Determines the PowerSport starter status. The first starter alert in the list decides
     * whether the status is AlertType.POWER_SPORT_STARTER_DISABLE_ACTIVATED or
     * AlertType.POWER_SPORT_STARTER_DISABLE_CANCELED; the date of the first disable starter
     * alert is kept as the last enable starter command timestamp. The last power action
     * decides whether the vehicle is asleep. While the starter is not enabled, an enable
     * starter schedule starting after that timestamp marks an enable starter command as pending.
     *
     * @return PowerSportStatus object.
     */
    private PowerSportStatus getStarterStatus(Alert alert,
                                              List<Alert> vehicle,
                                              List<AlertSchedule> schedule) {

        // With an empty alert list, a null power action and no matching schedule, this default is
        // returned unchanged.
        PowerSportStatus powerSportStatus = new PowerSportStatus(AlertType.POWER_SPORT_STARTER_DISABLE_CANCELED, true);

        // Only the element at index 0 decides the alert type. For example, the list [Disable
        // starter, other] gives DISABLE_ACTIVATED, and [other, Disable starter] gives
        // DISABLE_CANCELED.
        if (!vehicle.isEmpty()) {
            Alert lastAlert = vehicle.get(0);

            // Map the alert to a starter alert type
            AlertType newestAlertAsPowerAction = getActionAlertType(lastAlert);
            powerSportStatus.setAlertType(newestAlertAsPowerAction);
            // Skips null entries. If no alert is a disable-starter alert, the timestamp is left at
            // whatever the status object holds by default.
            Optional<Alert> lastEnableCommand = FluentIterable.from(vehicle).filter(candidate -> candidate != null && getActionAlertType(candidate) ==
                    AlertType.POWER_SPORT_STARTER_DISABLE_ACTIVATED).first();
            if (lastEnableCommand.isPresent()) {
                final Date enableStarterDate = lastEnableCommand.get().getDate();
                powerSportStatus.setLastEnableStarterCommandTimestamp(enableStarterDate);
            }
        }

        // A null power action leaves the asleep flag at its default value.
        if (alert != null) {
            // is the vehicle asleep
            boolean isAsleep = isEventEnteringSleepMode(alert);
            powerSportStatus.setAsleep(isAsleep);
        }

        // Ordering.natural() requires AlertSchedule to be Comparable. After reversing, index 0
        // holds the greatest schedule under that ordering.
        final List<AlertSchedule> filter = FluentIterable.from(schedule).filter(enableStarterCode).toSortedList(Ordering.natural().reverse());
        if (!filter.isEmpty()) {
            final AlertSchedule alertSchedule = filter.get(0);
            // A pending flag is only set while the status reports the starter as not enabled.
            if (!powerSportStatus.isStarterEnabled()) {
                Integer comparedResult = Dates.compareDates(alertSchedule.getStart(),
                        powerSportStatus.getLastEnableStarterCommandTimestamp());
                // A null comparison result counts as not pending, as does zero. A schedule start
                // equal to the timestamp therefore does not mark a pending command.
                if (comparedResult != null && comparedResult > 0) {
                    powerSportStatus.setEnableStarterCommandPending(true);
                }
            }
        }


        Timber.d("Final AlertType selected: %s", powerSportStatus.getAlertType().name());
        return powerSportStatus;
    }

    /**
     * @return Whether the alert describes a disable starter action.
     */
    private boolean isActionDisableStarter(Alert power) {
        // Exact, case-sensitive text match. Because equals is called on the literal, a null
        // description gives false instead of throwing.
        return "Disable starter".equals(power.getDescription());
    }

    /**
     * Every alert that is not a disable-starter alert maps to DISABLE_CANCELED, so unrelated
     * descriptions also count as canceled.
     */
    private AlertType getActionAlertType(Alert power) {
        return isActionDisableStarter(power) ?
                AlertType.POWER_SPORT_STARTER_DISABLE_ACTIVATED : AlertType.POWER_SPORT_STARTER_DISABLE_CANCELED;
    }

    /**
     * Any type other than POWER_SPORT_IS_ASLEEP sets asleep to false, overriding the default.
     */
    private boolean isEventEnteringSleepMode(Alert alert) {
        return alert.getAlertType() == AlertType.POWER_SPORT_IS_ASLEEP;
    }

}
