/*
 * Keeps the selected vehicle's device id and name in memory and in SharedPreferences, and turns
 * server device records into vehicles stored through VehicleStore. loadDevices fetches the device
 * list and saves each valid record, either by merging it into the stored vehicle or by creating a
 * new one. It then deletes stored vehicles the server no longer lists and starts an airtime
 * history request for each fetched vehicle. Changes to the selection go through
 * updateSelectedVehicle, which writes the preferences and refreshes the widget; the public
 * overload also passes the vehicle to GlobalBluetoothManager. Other methods create Bluetooth-only
 * vehicles, link them to cellular vehicles and unlink them again.
 */
package com.melrotro.viper.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.AirtimeHistoryResponse;
import com.melrotro.viper.api.json.response.dccs.CurrentAirtimePlanResponse;
import com.melrotro.viper.api.json.response.dccs.item.AirtimeHistoryItem;
import com.melrotro.viper.api.json.response.dccs.item.DeviceItem;
import com.melrotro.viper.api.json.response.dccs.result.CurrentAirtimePlanResult;
import com.melrotro.viper.exception.FetchVehicleException;
import com.melrotro.viper.model.ViperConnectInstallType;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.LooperUtils;
import com.melrotro.viper.utils.Preconditions;
import com.melrotro.viper.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Manage vehicles.
 * Contains mechanisms for loading vehicles and airtime information from the server and
 * getting/saving device information from/to the local cache.
 */
@SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
public class VehicleManager {

    // Used when unlinking to name the standalone Bluetooth vehicle after the cellular one; for
    // example, a cellular vehicle named "Truck" yields "Truck BT".
    private static final String BLUETOOTH_VEHICLE_SUFFIX_FORMATTER = "%s BT";
    // The two preference keys are always written together in saveToPreferences and read once, in
    // the constructor.
    private static final String PREFS_CAR_NAME = "vehicle_manager.car_name";
    private static final String PREFS_DEVICE_ID = "vehicle_manager.device_id";

    private final SharedPreferences preferences;
    private final ApiManager apiManager;
    private final GlobalBluetoothManager globalBluetoothManager;
    private final BluetoothManager bluetoothManager;
    // Needed to refresh the widget and to remove a linked Bluetooth device when a stored vehicle
    // is deleted.
    private Context context;
    // An empty string means no vehicle is selected. Both fields are changed only by the private
    // updateSelectedVehicle, which keeps them in step with the preferences.
    private String selectedVehicleVehicleName = "";
    private String selectedVehicleDeviceId = "";

    // CONSTRUCTOR ///////
    public VehicleManager(Context context, SharedPreferences preferences, ApiManager apiManager,
                          GlobalBluetoothManager globalBluetoothManager, BluetoothManager bluetoothManager) {
        this.preferences = preferences;
        this.apiManager = apiManager;
        this.globalBluetoothManager = globalBluetoothManager;
        this.bluetoothManager = bluetoothManager;
        this.context = context;
        // Defaults to "", so on a fresh install getSelectedVehicle completes without emitting
        // anything.
        selectedVehicleVehicleName = this.preferences.getString(PREFS_CAR_NAME, "");
        selectedVehicleDeviceId = this.preferences.getString(PREFS_DEVICE_ID, "");
        Timber.d("Loaded vehicle manager with device id [%s] and car name [%s].",
                selectedVehicleDeviceId, selectedVehicleVehicleName);
        // The stored selected vehicle is read on the io scheduler and handed to the static
        // GlobalBluetoothManager.setVehicle. When nothing is selected the observable is empty and
        // setVehicle is not called; errors are only logged.
        getSelectedVehicle().subscribeOn(Schedulers.io()).subscribe(GlobalBluetoothManager::setVehicle, Timber::e);
    }

    public String getSelectedVehicleVehicleName() {
        return selectedVehicleVehicleName;
    }
    public String getSelectedVehicleDeviceId() {
        return selectedVehicleDeviceId;
    }

    // The lookup runs at subscription time. Under RxJava 1 a device id missing from the store is
    // emitted as a null item, not as an empty stream.
    public Observable<Vehicle> getSelectedVehicle() {
        if (TextUtils.isEmpty(selectedVehicleDeviceId)) {
            return Observable.empty();
        } else {
            return getVehicle(selectedVehicleDeviceId);
        }
    }

    // PUBLIC API ///////

   public Observable<Vehicle> loadDevice(String deviceId) {
       // A cellular vehicle emits twice, first the stored copy and then a copy refreshed from the
       // server; a Bluetooth-only vehicle emits only the stored copy.
       return getVehicle(deviceId)
               .flatMap(this::shouldFetchFromServer);
    }

    private Observable<Vehicle> shouldFetchFromServer(Vehicle vehicle) {
        // getVehicle can emit null under RxJava 1, so a device missing from the store ends the
        // stream quietly here.
        if (vehicle == null) {
            return Observable.empty();
        }
        if (vehicle.isBluetoothVehicleOnly()) {
            return Observable.just(vehicle);
        }
        // concatWith emits the cached vehicle first and subscribes to the server request only
        // after it, so callers can show local data before the network answers.
        return Observable.just(vehicle)
                .concatWith(fetchDevice(vehicle.getAccountId(), vehicle.getDeviceId(), vehicle.getAssetId()));
    }

    // The server record passes through parseVehicleFromJson, which saves it. A record that fails
    // isDeviceValid produces an empty stream, and no airtime request is made for it.
    private Observable<Vehicle> fetchDevice(String accountId, String deviceId, String assetId) {
        return apiManager.getDevice(deviceId, accountId, assetId)
                .flatMap(response -> {
                    Vehicle vehicle = parseVehicleFromJson(response.getResults());
                    if (vehicle != null) {
                        // loadDeviceAirTimes checks that it is not on the main thread, so
                        // getDevice must deliver its response off the main thread.
                        loadDeviceAirTimes(vehicle);
                        return Observable.just(vehicle);
                    }
                    return Observable.empty();
                });
    }

    // Keeps the order of the server list and drops invalid records. Each vehicle it returns has
    // already been saved as a side effect.
    private List<Vehicle> parseVehiclesFromJson(List<DeviceItem> devices) {
        List<Vehicle> vehicles = new ArrayList<>();
        for (int counter = 0; counter < devices.size(); counter++) {
            Vehicle vehicle = (parseVehicleFromJson(devices.get(counter)));
            if (vehicle != null) {
                vehicles.add(vehicle);
            }
        }
        return vehicles;
    }

    public Observable<Vehicle> parseVehicleFromDeviceItem(DeviceItem deviceItem) {
        // Deferred, so the store lookup and the save happen at subscription. An invalid item is
        // emitted as null.
        return Observable.fromCallable(() -> parseVehicleFromJson(deviceItem));
    }

    @Nullable
    private Vehicle parseVehicleFromJson(DeviceItem deviceItem) {
        if (isDeviceValid(deviceItem)) {
            // Updating the stored vehicle in place keeps the fields the merge does not touch, such
            // as the account id, thumbnail and Bluetooth link fields. Only unknown ids create a
            // new vehicle.
            Vehicle vehicle = VehicleStore.getDeviceById(deviceItem.getId());
            if (vehicle != null) {
                mergeDeviceJsonIntoVehicle(vehicle, deviceItem);
            } else {
                vehicle = createVehicleFromDeviceJson(deviceItem);
            }
            vehicle.save();
            return vehicle;
        }
        return null;
    }

    private boolean isDeviceValid(DeviceItem deviceItem) {
        // Status must be exactly "ActiveWithAsset" or "Deactivated", and the uninstall date must
        // be empty. For example, "Deactivated" with no uninstall date passes. The isNotBlank check
        // comes first, so equals is never called on a null status.
        return StringUtils.isNotBlank(deviceItem.getStatus())
                && (deviceItem.getStatus().equals("ActiveWithAsset") || deviceItem.getStatus().equals("Deactivated"))
                && StringUtils.isEmpty(deviceItem.getUninstallDate());
    }

    @Nullable
    private Vehicle findVehicle(List<Vehicle> vehicles, String deviceId) {
        // A blank id matches nothing. Otherwise the scan returns the first vehicle with an equal
        // device id.
        if (StringUtils.isBlank(deviceId)) {
            return null;
        }
        Vehicle result = null;
        for (int counter = 0; counter < vehicles.size(); counter++) {
            Vehicle vehicle = vehicles.get(counter);
            if (deviceId.equals(vehicle.getDeviceId())) {
                result = vehicle;
                break;
            }
        }
        return result;
    }

    private void updateVehiclesLocalCache(String accountId, List<Vehicle> fetchedVehicles) {
        // Walks the stored vehicles of the account, not the fetched list. Removals happen here,
        // while new fetched vehicles were already saved by parseVehiclesFromJson.
        List<Vehicle> localVehicles = VehicleStore.getDevicesAll(accountId);
        Timber.d("Local vehicles count [%d].", localVehicles.size());
        for (int counter = 0; counter < localVehicles.size(); counter++) {
            Vehicle vehicle = localVehicles.get(counter);
            updateVehicleLocalCache(fetchedVehicles, vehicle);
        }
    }

    private void loadDeviceAirTimes(@NonNull Vehicle vehicle) {
        LooperUtils.checkNotMainThread();
        Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        Timber.d("Load air times usages for vehicle [%s].", vehicle);
        // The request is subscribed without a scheduler and its result is not returned, so callers
        // cannot wait for it. On success, the plan name and termination date are written and
        // saved; an unsuccessful response or null results are only logged.
        apiManager
                .getDeviceAirtimeUsage(vehicle.getDeviceId())
                .subscribe(
                        result -> {
                            if (!result.isSuccessful() || result.getResults() == null) {
                                Timber.e("No device airtime usage for device [%s].", vehicle.getName());
                            } else {
                                CurrentAirtimePlanResult airTime = result.getResults();
                                vehicle.setPlanName(airTime.getPlanName());
                                vehicle.setExpirationDate(airTime.getTerminationDate());
                                vehicle.save();
                            }
                        },
                        Timber::e
                );
    }

    /**
     * Fetches the current airtime plan and the airtime history for a device and uses them
     * to update the vehicle's plan and free trial state.
     */
    public void loadDeviceAirtimeHistory(@NonNull Vehicle vehicle) {
        LooperUtils.checkNotMainThread();
        Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        Timber.d("Load air times usages for vehicle [%s].", vehicle);
        // The history request starts only after the usage response arrives, so the handler always
        // receives both responses together.
        apiManager
                .getDeviceAirtimeUsage(vehicle.getDeviceId())
                .flatMap(getCurrentAirtimePlanResult -> {
                    // The usage response is passed on even when it was unsuccessful; the handler
                    // checks only whether its results are null.
                    return apiManager.getDeviceAirtimeHistory(vehicle.getDeviceId())
                            .doOnNext(getAirtimeHistoryResult -> {
                                onGetDeviceAirtimeHistoryResponse(getAirtimeHistoryResult, vehicle, getCurrentAirtimePlanResult);
                            });
                })
                .subscribe(ignored -> { }, Timber::e);
    }

    private void onGetDeviceAirtimeHistoryResponse(AirtimeHistoryResponse getAirtimeHistoryResult,
                                                   Vehicle vehicle,
                                                   CurrentAirtimePlanResponse getCurrentAirtimePlanResult) {
        // When the history has no results, the method returns before vehicle.save(), so nothing on
        // the vehicle changes.
        if (getAirtimeHistoryResult.getResults() == null) {
            return;
        }

        List<AirtimeHistoryItem> airtimePlans = getAirtimeHistoryResult.getResults().getAirtimePlans();
        AirtimeHistoryItem currentPlan;

        // The one-plan monthly case does not look up a current plan by id; that single entry is
        // the current plan.
        if (airtimePlans.size() == 1 && "monthly".equals(airtimePlans.get(0).getPlanType())) {
            currentPlan = airtimePlans.get(0);

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The install date is preferred, and the plan's activation date is used only when the
            // vehicle has none.
            calendar.setTime(vehicle.getInstallDate() != null
                    ? vehicle.getInstallDate()
                    : currentPlan.getActivationDate()
            );
            // Example: an install time of 10:00 UTC on day 1 gives a limit of 10:00 UTC on day 3.
            // Checking on day 4 sets the free trial flag, while checking on day 2 marks the plan
            // inactive instead.
            calendar.add(Calendar.DATE, 2);
            if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                vehicle.setIsFreeTrial(true);
            } else {
                vehicle.setPlanActive(false);
            }
        } else {
            // With several plans, or a single plan that is not monthly, the plan counts as active.
            // The current plan is then matched by the usage response's airtime id, or else taken
            // as the latest activated plan.
            vehicle.setPlanActive(true);
            if (getCurrentAirtimePlanResult.getResults() != null) {
                // Can return null when no history entry carries that id, in which case the name,
                // expiration and eligibility updates below are skipped.
                currentPlan = getCurrentPlanFromHistory(airtimePlans, getCurrentAirtimePlanResult.getResults().getDeviceAirtimeId());
            } else {
                // This sorts airtimePlans in place, so setVehicleNextPlanIfItExists below walks
                // the sorted, reversed list.
                currentPlan = getMostRecentlyActivatedPlan(airtimePlans);
            }

            setVehicleNextPlanIfItExists(vehicle, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", airtimePlans);

            if (currentPlan != null) {
                // planID 186 is the 60 days free trial plan
                vehicle.set60DaysFreeTrialPlan("186".equals(currentPlan.getAirtimePlanId())
                        && !isPlanExpired(airtimePlans, currentPlan, vehicle));

                // Only turns the free trial flag on. A vehicle whose flag was already true keeps
                // it even when the 60-day plan no longer applies.
                if (vehicle.is60DaysFreeTrialPlan()) {
                    vehicle.setIsFreeTrial(true);
                }
            }
        }

        if (currentPlan != null) {
            vehicle.setPlanName(currentPlan.getPlanName());

            // Also evaluated before the expiration date is overwritten, so it again compares
            // against the previous stored value.
            if (isPlanExpired(airtimePlans, currentPlan, vehicle)) {
                // Set the expiration date in the past
                Calendar calendar = Calendar.getInstance();
                calendar.set(1970, Calendar.FEBRUARY, 1);
                vehicle.setExpirationDate(calendar.getTime());
            } else {
                vehicle.setExpirationDate(currentPlan.getTerminationDate());
            }

            // Computed after the expiration update, though the result depends only on the config
            // id and the plan id.
            vehicle.setEligibleFor60DaysFreeTrial(isVehicleEligible60DaysFreeTrial(currentPlan, vehicle));
        }

        // Saves in every path that got past the null-results check, even when no current plan was
        // found.
        vehicle.save();

    }

    private boolean isPlanExpired(List<AirtimeHistoryItem> airtimePlans, AirtimeHistoryItem currentPlan, Vehicle vehicle) {
        // True when the stored expiration is already past. It is also true when the history holds
        // more than one plan, the stored expiration is still in the future and the plan's own
        // termination date has passed; for example, a stored expiration next month with a
        // termination date yesterday counts as expired. A null stored expiration always gives
        // false.
        return (vehicle.getExpirationDate() != null
                    && (vehicle.getExpirationDate().getTime() < System.currentTimeMillis()))
                || (!isAirtimePlanMonthlyNonActive(airtimePlans)
                    && vehicle.getExpirationDate() != null
                    && vehicle.getExpirationDate().getTime() > System.currentTimeMillis()
                    && isExpirationDateAlreadyPassed(currentPlan));
    }

    private boolean isExpirationDateAlreadyPassed(AirtimeHistoryItem currentPlan) {
        // A missing termination date counts as not passed.
        return currentPlan.getTerminationDate() != null
                && currentPlan.getTerminationDate().getTime() < System.currentTimeMillis();
    }

    /**
     * True when the airtime history holds at most one plan.
     */
    private boolean isAirtimePlanMonthlyNonActive(List<AirtimeHistoryItem> airtimePlans) {
        return airtimePlans.size() <= 1;
    }

    /**
     * Returns the history plan whose device airtime id matches the given one, or null.
     */
    private AirtimeHistoryItem getCurrentPlanFromHistory(List<AirtimeHistoryItem> airtimePlans,
                                                         String deviceAirtimeId) {
        AirtimeHistoryItem currentPlan = null;
        // An empty id returns null without scanning; otherwise the first matching entry wins.
        if (!TextUtils.isEmpty(deviceAirtimeId)) {
            for (AirtimeHistoryItem item : airtimePlans) {
                if (deviceAirtimeId.equals(item.getDeviceAirtimeId())) {
                    currentPlan = item;
                    break;
                }
            }
        }
        return currentPlan;
    }

    /**
     * Returns the latest plan that is already activated, skipping plans that start in the future.
     * Falls back to the latest plan when an activation date cannot be compared.
     */
    private AirtimeHistoryItem getMostRecentlyActivatedPlan(List<AirtimeHistoryItem> airtimePlans) {
        AirtimeHistoryItem currentPlan = null;
        // Relies on AirtimeHistoryItem's own ordering. Sorting and then reversing walks from the
        // greatest item to the least and stops at the first plan not activated after now.
        Collections.sort(airtimePlans);
        Collections.reverse(airtimePlans);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date currentDate = calendar.getTime();
        for (AirtimeHistoryItem item : airtimePlans) {
            Integer activeVsNowComparison = Dates.compareDates(item.getActivationDate(), currentDate);
            // A null comparison from Dates.compareDates ends the search with the head of the
            // reversed list, even if an earlier item was skipped as a future plan.
            if (activeVsNowComparison == null) {
                currentPlan = airtimePlans.get(0);
                break;
            }
            // A zero comparison, meaning activation exactly now, counts as already activated.
            if (activeVsNowComparison <= 0) {
                currentPlan = item;
                break;
            }
        }
        return currentPlan;
    }

    private void setVehicleNextPlanIfItExists(Vehicle vehicle, String stringFormat, List<AirtimeHistoryItem> airtimePlans) {
        // Every plan activated after now overwrites the next plan name, so the last such plan in
        // list order wins. When none exists, the previously stored next plan is left unchanged,
        // not cleared.
        Calendar calendarInstance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date currentDate = calendarInstance.getTime();
        for (AirtimeHistoryItem item : airtimePlans) {
            Integer activeVsNowComparison = getActivationDateComparison(item.getActivationDate(), currentDate);
            if (activeVsNowComparison != null && activeVsNowComparison > 0) {
                vehicle.setNextPlan(item.getPlanName());
            }
        }
    }

    private boolean isVehicleEligible60DaysFreeTrial(AirtimeHistoryItem currentPlan,
                                                     Vehicle vehicle) {
        // True only when the config id is "5126" and the current plan id is "187".
        return "5126".equals(vehicle.getConfigId())
                && !"186".equals(currentPlan.getAirtimePlanId()) // Excluding the 60 days free trial plan
                && "187".equals(currentPlan.getAirtimePlanId());
    }

    private Integer getActivationDateComparison(Date activationDate, Date dateNow) {
        // A null date on either side yields null and not a comparison; otherwise the sign follows
        // Date.compareTo, with positive meaning activation after now.
        return activationDate == null || dateNow == null ? null : activationDate.compareTo(dateNow);
    }

    /**
     * Merge device json data into vehicle.
     * It happens when we are pulling data from the server.
     */
    private void mergeDeviceJsonIntoVehicle(Vehicle vehicle,
                                            DeviceItem deviceJson) {
        // Copies only the server-provided fields. The account id, thumbnail, time of fix and
        // Bluetooth fields keep their stored values.
        vehicle.setAssetId(deviceJson.getAssetId());
        vehicle.setDeviceId(deviceJson.getId());
        vehicle.setAirId(deviceJson.getAirId());
        vehicle.setName(deviceJson.getName());
        vehicle.setLastKnownLocation(deviceJson.getLastKnownLocation());
        vehicle.setLastKnownAddress(deviceJson.getLastKnownAddress());
        // The address and coordinates are overwritten only for GPS vehicles, while the last known
        // location and address are always updated.
        if (vehicle.hasGPS()) {
            vehicle.setAddress(deviceJson.getLastKnownAddress());
            vehicle.setLatitude(String.valueOf(deviceJson.getLatitude()));
            vehicle.setLongitude(String.valueOf(deviceJson.getLongitude()));
        }
        vehicle.setInterfaceType(deviceJson.getInterfaceType());
        vehicle.setActionType(deviceJson.getLastActionType());
        vehicle.setVin(deviceJson.getVin());
        vehicle.setYear(deviceJson.getVehicleYear());
        vehicle.setMake(deviceJson.getVehicleMake());
        vehicle.setModel(deviceJson.getVehicleModel());
        vehicle.setMotorClubStatus(deviceJson.getMotorClubStatus());
        vehicle.setConfigId(deviceJson.getConfigId());
        vehicle.setIsNewInAccount(deviceJson.getNewlyAddedToThisAccount());
        vehicle.setExternalType(deviceJson.getExternalType());
        setInstallationType(vehicle, deviceJson);
    }

    /**
     * Save device json data into vehicle.
     * It happens when we are pulling data from the server and we could not find a vehicle with
     * the device id.
     */
    public Vehicle createVehicleFromDeviceJson(DeviceItem deviceJson) {
        // The account comes from the current user, not from the device record. The vehicle is not
        // saved here: parseVehicleFromJson saves it, and other callers must save it themselves.
        Vehicle vehicle = new Vehicle();
        vehicle.setAccountId(UserStore.getInstance().getUserAccountId());
        vehicle.setAssetId(deviceJson.getAssetId());
        vehicle.setDeviceId(deviceJson.getId());
        vehicle.setAirId(deviceJson.getAirId());
        vehicle.setName(deviceJson.getName());
        vehicle.setLastKnownLocation(deviceJson.getLastKnownLocation());
        vehicle.setLastKnownAddress(deviceJson.getLastKnownAddress());
        vehicle.setAddress(deviceJson.getLastKnownAddress());
        // Unlike the merge, a new vehicle always takes the coordinates and stamps its time of fix
        // with the current time.
        vehicle.setLatitude(String.valueOf(deviceJson.getLatitude()));
        vehicle.setLongitude(String.valueOf(deviceJson.getLongitude()));
        vehicle.setTimeOfFix(new Date());
        vehicle.setInterfaceType(deviceJson.getInterfaceType());
        vehicle.setActionType(deviceJson.getLastActionType());
        vehicle.setVin(deviceJson.getVin());
        vehicle.setYear(deviceJson.getVehicleYear());
        vehicle.setMake(deviceJson.getVehicleMake());
        vehicle.setModel(deviceJson.getVehicleModel());
        vehicle.setMotorClubStatus((deviceJson.getMotorClubStatus()));
        vehicle.setConfigId(deviceJson.getConfigId());
        vehicle.setIsNewInAccount(deviceJson.getNewlyAddedToThisAccount());
        vehicle.setExternalType(deviceJson.getExternalType());
        setInstallationType(vehicle, deviceJson);
        return vehicle;
    }

    private void setInstallationType(Vehicle vehicle, DeviceItem deviceJson) {
        ViperConnectInstallType installType = ViperConnectInstallType.parse(deviceJson.getInstallType());
        // An install type that cannot be parsed leaves the vehicle's current value, so a merge
        // never clears it.
        if (installType != null) {
            vehicle.setViperConnectInstallType(installType);
        }
    }

    private void updateVehicleLocalCache(List<Vehicle> fetchedVehicles, Vehicle localVehicle) {
        // Bluetooth-only vehicles exist only locally and never appear in the server list, so they
        // are kept.
        if (localVehicle.isBluetoothVehicleOnly()) {
            Timber.d("Ignoring bluetooth only vehicle, skipping [%s].", localVehicle);
            return;
        }
        Timber.d("Check if local vehicle [%s] is still valid for current user.", localVehicle);
        if (!containsVehicle(fetchedVehicles, localVehicle)) {
            Timber.d("Deleting vehicle [%s] from database.", localVehicle);
            if (localVehicle.isBluetoothVehicleLinked()) {
                // The action runs synchronously on subscription, so the paired device is removed
                // and a standalone Bluetooth vehicle is recreated before the store delete below.
                // createBluetoothVehicle also makes that new vehicle the selected one.
                Completable.fromAction(() -> bluetoothManager.removeLinkedBluetoothDevice(context, localVehicle.getBluetoothName()))
                        .andThen(unlinkBluetoothVehicleFromCellularVehicle(localVehicle))
                        .subscribe(() -> Timber.d("Unlinking BT vehicle from cellular vehicle"), Timber::e);
            }
            VehicleStore.deleteDevice(localVehicle.getAccountId(), localVehicle.getDeviceId());
            // A linked vehicle is excluded because the unlink above has already selected its
            // recreated Bluetooth vehicle. Otherwise the first stored vehicle takes over the
            // selection, or the selection is cleared when none remain.
            if (localVehicle.getDeviceId().equals(getSelectedVehicleDeviceId())
                    && !localVehicle.isBluetoothVehicleLinked()) {
                // Automatically switch to another vehicle.
                Vehicle fallbackVehicle = fallbackToFirstVehicle(localVehicle.getAccountId());
                if (fallbackVehicle == null) {
                    updateSelectedVehicle("", "");
                }
            }
        }
    }

    private boolean containsVehicle(List<Vehicle> vehicles, Vehicle localVehicle) {
        // A null local vehicle counts as absent, and updateVehicleLocalCache would then delete it.
        if (localVehicle == null) {
            return false;
        } else {
            return findVehicle(vehicles, localVehicle.getDeviceId()) != null;
        }
    }

    public Single<List<Vehicle>> loadDevices(String accountId) {
        // The update runs inside doOnSuccess, so any failure in parsing or pruning also ends in
        // FetchVehicleException. An unsuccessful response skips the update but still returns the
        // stored list.
        return apiManager.getDevices(accountId)
            .doOnSuccess(response -> {
                if (response.isSuccessful()) {
                    List<DeviceItem> results = response.getResults().getDevices();
                    updateVehiclesLocally(accountId, results);
                }
            })
            .flatMap(searchResult -> Single.just(VehicleStore.getDevicesAll(accountId)))
            .doOnError(e -> Timber.e(e, "Exception getting devices from the server"))
            .onErrorResumeNext(e -> Single.error(new FetchVehicleException()));
    }

    private void updateVehiclesLocally(String accountId, List<DeviceItem> jsonDevices) {
        // Saving the fetched vehicles comes before pruning, so containsVehicle compares against
        // vehicles that are already in the store. Airtime history is requested only for the
        // fetched vehicles.
        List<Vehicle> vehicles = parseVehiclesFromJson(jsonDevices);
        updateVehiclesLocalCache(accountId, vehicles);
        loadDevicesAirTimeHistory(vehicles);
    }

    public Observable<List<Vehicle>> getUnlinkedBluetoothDevices(String accountId) {
        // Only standalone Bluetooth vehicles that are not linked are included; the store is read
        // at subscription.
        return Observable.fromCallable(() -> {
            List<Vehicle> result = new ArrayList<>();
            for (Vehicle vehicle : VehicleStore.getDevicesAll(accountId)) {
                if (vehicle.isBluetoothVehicleOnly() && !vehicle.isBluetoothVehicleLinked()) {
                    result.add(vehicle);
                }
            }
            return result;
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void loadDevicesAirTimeHistory(List<Vehicle> vehicles) {
        // Each vehicle gets its own independent request chain. A failure is logged for that
        // vehicle only, and the call must not be made on the main thread.
        Timber.d("Load air times usages for devices count [%s].", vehicles.size());
        for (int counter = 0; counter < vehicles.size(); counter++) {
            Vehicle vehicle = vehicles.get(counter);
            loadDeviceAirtimeHistory(vehicle);
        }
    }

    /**
     * Reset the vehicle manager.
     * It will remove all the local cache of vehicles and reset the selected vehicle.
     */
    public void reset(String accountId) {
        Timber.i("Resetting selected vehicle.");
        // Clears the selection and refreshes the widget before deleting the last commands and then
        // the devices of the account.
        updateSelectedVehicle("", "");
        VehicleStore.deleteLastCommandForAllVehicles(accountId);
        VehicleStore.deleteAllDevices(accountId);
    }

    // VEHICLE SELECTION ///////

    /**
     * Update the local cache with the selected vehicle id
     * and its description, and refresh the widget.
     */
    private void updateSelectedVehicle(String deviceId, String name) {
        // This overload does not notify GlobalBluetoothManager. It is used directly only to clear
        // the selection.
        selectedVehicleDeviceId = deviceId;
        selectedVehicleVehicleName = name;
        saveToPreferences();
        WidgetHelper.updateWidget(context);
    }

    private void saveToPreferences() {
        Timber.d("Saving new preferences, selected device id [%s] and selected car name [%s].",
                selectedVehicleDeviceId, selectedVehicleVehicleName);
        // Both keys go into one editor, and apply() writes them asynchronously.
        preferences.edit()
                .putString(PREFS_CAR_NAME, selectedVehicleVehicleName)
                .putString(PREFS_DEVICE_ID, selectedVehicleDeviceId)
                .apply();
    }

    /**
     * Return the vehicle with the given device id, or fall back to the first vehicle,
     * which then becomes the selected one.
     */
    public Vehicle pickVehicle(String accountId, String vehicleDescription) {
        // vehicleDescription is used as a device id. A direct hit leaves the selection unchanged,
        // while every fallback path changes it.
        if (vehicleDescription == null) {
            Timber.e("No currently selected vehicle.");
            return fallbackToFirstVehicle(accountId);
        }
        Timber.d("Retrieving vehicle with device id [%s].", vehicleDescription);
        Vehicle vehicle = VehicleStore.getDeviceById(vehicleDescription);
        if (vehicle != null) {
            return vehicle;
        } else {
            Timber.e("The device [%s] is not mapped to a vehicle, falling back to first one instead.", vehicleDescription);
            return fallbackToFirstVehicle(accountId);
        }
    }

    /**
     * Fallback to the first vehicle of the list when the selected vehicle is not found.
     *
     * @return the first vehicle or null if the list is empty.
     */
    @Nullable
    protected Vehicle fallbackToFirstVehicle(String accountId) {
        // A vehicle found here becomes the selection through the public overload, so the Bluetooth
        // manager is notified as well.
        Vehicle firstVehicle = VehicleStore.findFirstVehicle(accountId);
        if (firstVehicle == null) {
            Timber.e("Cannot find any vehicle to switch to, return null.");
            return null;
        } else {
            Timber.d("Falling back to vehicle [%s].", firstVehicle.getDeviceId());
            updateSelectedVehicle(firstVehicle);
            return firstVehicle;
        }
    }

    /**
     * Update the selected vehicle and notify globalBluetoothManager
     */
    public void updateSelectedVehicle(@NonNull Vehicle vehicle) {
        updateSelectedVehicle(vehicle.getDeviceId(), vehicle.getName());
        GlobalBluetoothManager.setVehicle(vehicle);
        // The legacy service is requested only when the vehicle is a legacy Bluetooth device and
        // Bluetooth is enabled in the app; otherwise false is passed.
        globalBluetoothManager.enableLegacyBluetoothService(vehicle.isLegacyBluetoothDevice() && globalBluetoothManager.isAppBluetoothEnabled());
    }

    public Observable<Vehicle> getVehicle(String deviceId) {
        // The lookup runs at subscription time, and an unknown id is emitted as null under RxJava
        // 1.
        return Observable.fromCallable(() -> VehicleStore.getDeviceById(deviceId));
    }

    public Observable<List<Vehicle>> getAllVehicles(String accountId) {
        return Observable.fromCallable(() -> VehicleStore.getDevicesAll(accountId));
    }

    // BLUETOOTH VEHICLES LINKING //////////////

    public Observable<List<Vehicle>> getUnlinkedVehiclesForVehicle(String deviceId) {
        return getVehicle(deviceId)
                .flatMap(this::getUnlinkedVehiclesForVehicle);
    }

    public Observable<List<Vehicle>> getUnlinkedVehiclesForVehicle(Vehicle vehicle) {
        // A Bluetooth-only vehicle is offered unlinked cellular vehicles. A cellular vehicle is
        // offered Bluetooth-only vehicles, filtered by its install type.
        return vehicle.isBluetoothVehicleOnly() ? getUnlinkedCellularVehicles(vehicle.getAccountId())
                                                : getUnlinkedBluetoothVehicles(vehicle.getAccountId(), vehicle.isViperConnect());
    }

    private Observable<List<Vehicle>> getUnlinkedCellularVehicles(String accountId) {
        return getAllVehicles(accountId)
                .flatMap(Observable::from)
                .filter(vehicle -> !vehicle.isBluetoothVehicleOnly())
                .filter(vehicle -> !vehicle.isBluetoothVehicleLinked())
                .toList();
    }

    private Observable<List<Vehicle>> getUnlinkedBluetoothVehicles(String accountId, boolean isViperConnect) {
        return getAllVehicles(accountId)
                .flatMap(Observable::from)
                .filter(vehicle -> filterValidBluetoothVehicleToLink(isViperConnect, vehicle))
                .toList();
    }

    private boolean filterValidBluetoothVehicleToLink(boolean isCellularVehicleViperConnect, Vehicle vehicle) {
        // Anything that is not Bluetooth-only is rejected. When the cellular vehicle's
        // isViperConnect flag is set, only NGMM devices pass.
        if (vehicle.isBluetoothVehicleOnly()) {
            if (isCellularVehicleViperConnect) {
                // If the cellular vehicle is Viper Connect, we only want to link with DS4 devices
                return vehicle.isNgmmDevice();
            } else {
                // If the cellular vehicle is not Viper Connect, we can link it to any kind of vehicle
                return true;
            }
        }
        return false;
    }

    public Observable<Vehicle> getNewlyAddedVehicle(final String accountId) {
        // Emits each stored vehicle flagged as new, then completes. A null list just completes,
        // and a store exception is delivered through onError. With BackpressureMode.NONE, items
        // are pushed regardless of downstream demand.
        return Observable.create(emitter -> {
            try {
                List<Vehicle> vehicleList = VehicleStore.getDevicesAll(accountId);
                if (vehicleList != null) {
                    for (Vehicle vehicle : vehicleList) {
                        if (vehicle.isNewInAccount()) {
                            emitter.onNext(vehicle);
                        }
                    }
                }
                emitter.onCompleted();

            } catch (Exception e) {
                emitter.onError(e);
            }
        }, Emitter.BackpressureMode.NONE);
    }

    public Single<Vehicle> createBluetoothVehicle(String name,
                                                  String bluetoothName,
                                                  String macAddress,
                                                  @Nullable Uri thumbnailUri,
                                                  boolean isNgmmDevice) {
        // Convenience overload with smart key, smart lock and sleep mode all off.
        return createBluetoothVehicle(name, bluetoothName, macAddress, thumbnailUri, isNgmmDevice, false, false, false);
    }

    public Single<Vehicle> createBluetoothVehicle(String name,
                                                  String bluetoothName,
                                                  String macAddress,
                                                  @Nullable Uri thumbnailUri,
                                                  boolean isNgmmDevice,
                                                  boolean isSmartKeySet,
                                                  boolean isSmartLockSet,
                                                  boolean isSleepModeSet) {
        return Single.fromCallable(() -> {
            Vehicle vehicle = new Vehicle();
            vehicle.setName(name);
            // An NGMM device uses its Bluetooth name as the device id. Any other device uses the
            // current time in milliseconds as a string, for example 123456 becomes "123456".
            vehicle.setDeviceId(isNgmmDevice ? bluetoothName : String.valueOf(System.currentTimeMillis()));
            vehicle.setBluetoothName(bluetoothName);
            vehicle.setBluetoothAddress(macAddress);
            vehicle.setDs4Device(isNgmmDevice);
            vehicle.setInterfaceType(isNgmmDevice ? InterfaceType.DS4.name() : InterfaceType.UNKNOWN.name());
            vehicle.setBluetoothVehicleOnly(true);
            vehicle.setBluetoothEnabled(true);
            vehicle.setIsSmartKeySet(isSmartKeySet);
            vehicle.setIsSmartLockSet(isSmartLockSet);
            vehicle.setIsSleepModeSet(isSleepModeSet);
            if (thumbnailUri != null) {
                vehicle.setThumbnail(thumbnailUri.toString());
            }
            vehicle.setAccountId(UserStore.getInstance().getUserAccountId());
            vehicle.save();
            // Saved before being selected, so the selection and the Bluetooth manager point at a
            // stored vehicle.
            updateSelectedVehicle(vehicle);
            return vehicle;
        });
    }

    private void saveBluetoothFields(Vehicle dest, Vehicle source) {
        // The destination becomes a linked vehicle that is not Bluetooth-only and has Bluetooth
        // enabled. It takes the source's Bluetooth name, address and NGMM flag.
        dest.setBluetoothName(source.getBluetoothName());
        dest.setBluetoothAddress(source.getBluetoothAddress());
        dest.setDs4Device(source.isNgmmDevice());
        dest.setBluetoothVehicleOnly(false);
        dest.setBluetoothEnabled(true);
        dest.setBluetoothVehicleLinked(true);
    }

    public Single<Vehicle> linkBluetoothVehicleWithCellularVehicle(Vehicle bluetoothVehicle, Vehicle cellularVehicle) {
        return Single.fromCallable(() -> {

            // The Bluetooth vehicle keeps its own non-empty details and fills only the gaps from
            // the cellular vehicle. The name is replaced only when the Bluetooth vehicle's
            // isViperConnect flag is set. Nothing is saved here; saveLinkedDevices persists the
            // result.
            if (bluetoothVehicle.isViperConnect() && !TextUtils.isEmpty(cellularVehicle.getName())) {
                bluetoothVehicle.setName(cellularVehicle.getName());
                Timber.d("CNC :: Changing VC name to : [ %s ]", bluetoothVehicle.getName());
            }
            if (TextUtils.isEmpty(bluetoothVehicle.getVin())) {
                bluetoothVehicle.setVin(cellularVehicle.getVin());
            }
            if (TextUtils.isEmpty(bluetoothVehicle.getYear())) {
                bluetoothVehicle.setYear(cellularVehicle.getYear());
            }
            if (TextUtils.isEmpty(bluetoothVehicle.getMake())) {
                bluetoothVehicle.setMake(cellularVehicle.getMake());
            }
            if (TextUtils.isEmpty(bluetoothVehicle.getModel())) {
                bluetoothVehicle.setModel(cellularVehicle.getModel());
            }
            if (bluetoothVehicle.getThumbnail() == null && cellularVehicle.getThumbnail() != null) {
                bluetoothVehicle.setThumbnail(cellularVehicle.getThumbnail().toString());
            }

            saveBluetoothFields(bluetoothVehicle, cellularVehicle);
            return bluetoothVehicle;
        });
    }

    public Single<Vehicle> linkCellularVehicleWithBluetoothVehicle(Vehicle cellularVehicle, Vehicle bluetoothVehicle) {
        return Single.fromCallable(() -> {

            // The reverse direction: any non-empty detail from the Bluetooth vehicle overrides the
            // cellular vehicle's own value. Nothing is saved here either.
            if (!TextUtils.isEmpty(bluetoothVehicle.getName())) {
                cellularVehicle.setName(bluetoothVehicle.getName());
            }
            if (!TextUtils.isEmpty(bluetoothVehicle.getVin())) {
                cellularVehicle.setVin(bluetoothVehicle.getVin());
            }
            if (!TextUtils.isEmpty(bluetoothVehicle.getYear())) {
                cellularVehicle.setYear(bluetoothVehicle.getYear());
            }
            if (!TextUtils.isEmpty(bluetoothVehicle.getMake())) {
                cellularVehicle.setMake(bluetoothVehicle.getMake());
            }
            if (!TextUtils.isEmpty(bluetoothVehicle.getModel())) {
                cellularVehicle.setModel(bluetoothVehicle.getModel());
            }
            if (bluetoothVehicle.getThumbnail() != null) {
                cellularVehicle.setThumbnail(bluetoothVehicle.getThumbnail().toString());
            }

            saveBluetoothFields(cellularVehicle, bluetoothVehicle);
            return cellularVehicle;
        });
    }

    public Completable saveLinkedDevices(Vehicle vehicle, Vehicle bluetoothVehicle) {
        // Persists the merged vehicle and deletes the other record, so only one vehicle remains
        // after linking. It is meant to be called with the result of one of the link methods.
        return Completable.fromAction(() -> {
            vehicle.save();
            bluetoothVehicle.delete();
        });
    }

    public Completable unlinkBluetoothVehicleFromCellularVehicle(Vehicle cellularVehicle) {
        String bluetoothVehicleName = String.format(BLUETOOTH_VEHICLE_SUFFIX_FORMATTER, cellularVehicle.getName());
        // The standalone Bluetooth vehicle is created, saved and selected first. The cellular
        // vehicle is cleared only after that succeeds, so a failed creation leaves the link in
        // place.
        return createBluetoothVehicle(
                bluetoothVehicleName,
                cellularVehicle.getBluetoothName(),
                cellularVehicle.getBluetoothAddress(),
                cellularVehicle.getThumbnail(),
                cellularVehicle.isNgmmDevice(),
                cellularVehicle.isSmartKeySet(),
                cellularVehicle.isSmartLockSet(),
                cellularVehicle.isSleepModeSet())
                .flatMapCompletable(bluetoothVehicle -> Completable.fromAction(() -> {
                    cellularVehicle.setBluetoothName("");
                    cellularVehicle.setBluetoothAddress("");
                    cellularVehicle.setIsSmartKeySet(false);
                    cellularVehicle.setIsSmartLockSet(false);
                    cellularVehicle.setIsSleepModeSet(false);
                    cellularVehicle.setDs4Device(false);
                    cellularVehicle.setBluetoothVehicleOnly(false);
                    cellularVehicle.setBluetoothEnabled(false);
                    cellularVehicle.setBluetoothVehicleLinked(false);
                    // Runs after the Bluetooth flags are cleared, so the auxiliary button state is
                    // recomputed from the unlinked values.
                    cellularVehicle.updateAuxButtonsEnabledState();
                    cellularVehicle.save();
                }));
    }

    public Completable updateVehicleOnServer(Vehicle vehicle) {
        // Returns the API call directly, so nothing is sent until the Completable is subscribed.
        return apiManager.postUpdateAsset(vehicle);
    }
}
