/*
 * Runs a connectivity test and a standalone install for a Viper Connect device, pushing each
 * resulting state to a TestViperConnectView. startTest can unbond the device first and then asks
 * for BLE status by airId, imei and iccid. startTestByDeviceId asks by the stored device id
 * instead. Both route the outcome through testResult or testError, which set testSucceeded and
 * choose the view state. installDevice builds a Vehicle, resolves a two-letter country code from
 * the last known location, then reuses or installs the device and loads its airtime history. On
 * success it writes the device id into the shared installation model, which startTestByDeviceId
 * later reads.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import android.content.Context
import android.location.Location
import com.melrotro.viper.R
import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.api.json.response.dccs.ViperConnectPairingResponse
import com.melrotro.viper.api.json.response.dccs.item.DeviceItem
import com.melrotro.viper.exception.DccsException
import com.melrotro.viper.fragment.viperconnect.view.TestViperConnectView
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.ViperConnectInstallType
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.model.store.UserStore
import com.melrotro.viper.rx.schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.charmas.android.reactivelocation.ReactiveLocationProvider
import retrofit2.HttpException
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Country code used when geocoding yields no address, or yields a code whose length is not exactly
 * two characters.
 */
private const val DEFAULT_COUNTRY_CODE = "US"

/**
 * Fallback location that is reverse-geocoded when the location provider emits no last known
 * location.
 */
internal val US_DEFAULT_LOCATION: Location = Location("network").apply {
    latitude = 33.1554429
    longitude = -117.2212486
}

class TestViperConnectPresenter @Inject constructor(
    val context: Context,
    val apiManager: ApiManager,
    val vehicleManager: VehicleManager,
    val installation: ViperConnectInstallationModel,
    val locationProvider: ReactiveLocationProvider,
) : BaseViperConnectInstallationPresenter<TestViperConnectView>() {

    /**
     * Becomes true only in testResult, and only for a successful response with non-null results;
     * startTest and every failure path set it back to false.
     */
    var testSucceeded = false

    override fun onViewCreated(view: TestViperConnectView) {
        super.onViewCreated(view)
        // The testing state is shown as soon as the view exists, before any request has been made.
        this.view.setTestingState()
    }

    fun startTest(shouldUnbond: Boolean) {
        testSucceeded = false

        view.setTestingState()
        // The chain starts from a single true so the optional unbond can run ahead of the status
        // query. The 120-second timeout covers unbond plus status, and retry(1) resubscribes from
        // the top, so a failed attempt repeats the unbond as well. take(1) keeps only the first
        // status response.
        subscriptions.add(
                Observable.just(true)
                        .concatMap {
                            if (shouldUnbond) {
                                // andThen turns the unbond completion into one emission, so the
                                // status request runs only after the unbond completes without
                                // error.
                                apiManager
                                        .bleUnbond(
                                                installation.deviceInfo.airId,
                                                installation.deviceInfo.imei,
                                                installation.deviceInfo.iccid
                                        )
                                        .andThen(Observable.just(true))
                            } else {
                                Observable.just(true)
                            }
                        }
                        .concatMap {
                            apiManager
                                    .bleStatusByAirId(
                                            installation.deviceInfo.airId,
                                            installation.deviceInfo.imei,
                                            installation.deviceInfo.iccid
                                    )
                                    .toObservable()
                        }.timeout(120, TimeUnit.SECONDS)
                        .retry(1L)
                        .take(1)
                        .schedulers()
                        .subscribe(
                                {
                                    // Clears every subscription in the set, including this one,
                                    // before the result is handled.
                                    subscriptions.clear()
                                    // BLE Status was successful
                                    testResult(it)
                                },
                                {
                                    subscriptions.clear()
                                    testError(it)
                                }
                        )
        )
    }

    /**
     * Unlike startTest, this method does not reset testSucceeded. A null viperConnectDeviceId is
     * sent as an empty string. Here the timeout applies to the already-retried request, so both
     * attempts share the single 120-second limit.
     */
    fun startTestByDeviceId() {
        view.setTestingState()

        subscriptions.add(
                apiManager
                        .bleStatusByDeviceId(installation.viperConnectDeviceId ?: "")
                        .retry(1)
                        .timeout(120, TimeUnit.SECONDS)
                        .schedulers()
                        .subscribe(
                                {
                                    subscriptions.clear()
                                    // BLE Status was successful
                                    testResult(it)
                                },
                                {
                                    subscriptions.clear()
                                    testError(it)
                                }
                        )
        )
    }

    private fun testResult(response: ViperConnectPairingResponse) {
        // If the response succeeds but results is null, nothing changes: testSucceeded keeps its
        // value and the view stays in the testing state.
        if (response.success()) {
            response.results?.let {
                testSucceeded = true
                view.setSuccessState(it)
            }
        } else {
            testSucceeded = false
            val errorCode = response.getErrorCode()
            view.setUnableToCommunicateToViperConnectState(errorCode)
        }
    }

    private fun testError(t: Throwable) {
        Timber.e(t, "Error during the test")

        // Failures that are not HTTP errors, such as the timeout, reach the view with code 0.
        val code = if (t is HttpException) t.code() else 0
        testSucceeded = false
        view.setUnableToTestState(code)
    }

    fun installDevice() {
        // The blocking loader stays up until handleInstallResponse or handleInstallError hides it.
        view.showBlockingLoading()

        val vehicle = Vehicle()
        vehicle.name = context.getString(R.string.default_viper_connect_name)
        vehicle.airId = installation.deviceInfo.airId
        vehicle.bluetoothName = ""
        vehicle.bluetoothAddress = ""
        // Each vehicle detail falls back to an empty string when vehicleInfo or that field is
        // null.
        vehicle.year = installation.vehicleInfo?.year?.toString() ?: ""
        vehicle.make = installation.vehicleInfo?.make ?: ""
        vehicle.model = installation.vehicleInfo?.model ?: ""
        vehicle.vin = installation.vehicleInfo?.vin ?: ""
        vehicle.accountId = UserStore.getInstance().userAccountId
        vehicle.brand = "Viper"
        vehicle.viperConnectInstallType = ViperConnectInstallType.STANDALONE

        addSubscription(
                locationProvider.lastKnownLocation
                        .observeOn(Schedulers.io())
                        .firstOrDefault(US_DEFAULT_LOCATION) // Load default (USA) call in case we don't have a location
                        .flatMap {
                            // Asks the geocoder for at most one address at the given coordinates.
                            locationProvider.getReverseGeocodeObservable(it.latitude, it.longitude, 1)
                        }
                        .filter { it.isNotEmpty() }
                        .map {
                            // For example, a code of "FR" passes through, while null or a
                            // three-letter code becomes DEFAULT_COUNTRY_CODE. An empty address
                            // list is filtered out earlier, and defaultIfEmpty then supplies the
                            // same default.
                            val iso3CountryCode: String? = it.first().countryCode
                            if (iso3CountryCode?.length == 2) {
                                iso3CountryCode
                            } else {
                                DEFAULT_COUNTRY_CODE
                            }
                        }
                        .defaultIfEmpty(DEFAULT_COUNTRY_CODE)
                        .flatMapSingle { countryCode ->
                            // Now that we have the location, we have to check is this user already has the Installed ViperConnect
                            apiManager.getDevices(UserStore.getInstance().userAccountId)
                                    .flatMap { response ->
                                        val devices = response.results?.devices
                                        // A successful response with a device list goes on to the
                                        // lookup. A failed response that carries errors becomes a
                                        // DccsException built from the first error's code and
                                        // message. Anything else becomes a generic exception.
                                        if (response.isSuccessful && devices != null) {
                                            Single.just(devices)
                                        } else if ((response.errors?.size ?: 0) > 0) {
                                            Single.error<List<DeviceItem>>(DccsException(response.errors!![0].code, response.errors!![0].message))
                                        } else {
                                            Single.error<List<DeviceItem>>(Exception("Unable to load the devices"))
                                        }
                                    }
                                    .flatMap { devices ->
                                        // Reuse the device already registered with this airId, otherwise install it
                                        val vehiclesWithCurrentAirId = devices.firstOrNull {
                                            // The airIds are compared case-insensitively by
                                            // upper-casing both sides, and the first match wins.
                                            it.airId.toUpperCase() == installation.deviceInfo.airId.toUpperCase()
                                        }

                                        if (vehiclesWithCurrentAirId == null) {
                                            // The new vehicle is registered with the resolved
                                            // country code and the device's imei and iccid, and
                                            // the response's results become the DeviceItem.
                                            apiManager
                                                    .installViperConnect(vehicle, countryCode, installation.deviceInfo.imei, installation.deviceInfo.iccid)
                                                    .map { it.results }
                                        } else {
                                            // An existing match goes on as it is, with no install
                                            // call.
                                            Single.just(vehiclesWithCurrentAirId)
                                        }
                                    }
                        }
                        .concatMap { deviceItem ->
                            vehicleManager.parseVehicleFromDeviceItem(deviceItem)
                        }
                        .doOnNext {
                            // Now we have to load the airtime history
                            vehicleManager.loadDeviceAirtimeHistory(it)
                        }
                        .schedulers()
                        .subscribe(
                                this::handleInstallResponse,
                                this::handleInstallError
                        )
        )
    }

    private fun handleInstallResponse(vehicle: Vehicle) {
        // Storing the device id in the shared installation model is what lets startTestByDeviceId
        // query this device later.
        installation.viperConnectDeviceId = vehicle.deviceId
        view.hideBlockingLoading()
        view.goToConfirmationScreen()
    }

    private fun handleInstallError(error: Throwable) {
        Timber.e(error, "Error installing the device")

        view.hideBlockingLoading()

        // For example, a DccsException reports its dccsCode, an HTTP 500 reports 500, and any
        // other error reports 0.
        val errorCode = when (error) {
            is DccsException -> error.dccsCode
            is HttpException -> error.code()
            else -> 0
        }
        view.setErrorInstallingState(errorCode)
    }
}
