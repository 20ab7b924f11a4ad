/*
 * Finds a DS4 unit by its Bluetooth MAC address and connects to it. It then cleans and inspects
 * the unit's white list of paired phones to choose the next pairing screen. searchDs4 scans first,
 * then connectToDs4 opens either a secure or an installer connection, and the result passes
 * through a PublishSubject guarded by a 20-second timeout. Once connected,
 * readWhiteListAndDeletePreviousViperConnectModules may delete earlier module entries, and
 * handleWhiteListResult branches on installation.connectionState. The installation model is shared
 * state: it holds the live connection, its Bluetooth subscription and the pairing state that
 * drives each branch.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection
import co.renrorio.directardware.ngmm.whitelist.TrustedDevice
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices
import com.melrotro.viper.fragment.viperconnect.view.ConnectToDs4View
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.NgmmManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.ConnectionState
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.rx.schedulers
import com.polidea.rxandroidble.RxBleConnection
import rx.Observable
import rx.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val MAX_NUMBER_OF_CONNECTION_RETRIES = 3L

class ConnectToDs4Presenter @Inject constructor(
    val vehicleManager: VehicleManager,
    val ngmmManager: NgmmManager,
    val ngmmCommandManager: NgmmCommandManager,
    val installation: ViperConnectInstallationModel
) : BaseViperConnectInstallationPresenter<ConnectToDs4View>() {

    /**
     * Non-null only while a connection attempt is pending; both connection callbacks write to it
     * through ?., so events that arrive after it is cleared are dropped.
     */
    @Volatile
    private var _connectionSubject:
            PublishSubject<NgmmDeviceConnection>? = null

    /**
     * False only when the pairing state is PAIRING_END, in which case existing module entries stay
     * in the white list.
     */
    private var shouldDeleteViperConnectDevices = true

    fun searchDs4(ds4MacAddress: String) {
        view.showConnectingStatus()
        // take(1) ends the stream at the first matching address, so count is 0 or 1; if the scan
        // completes with no match, count emits 0 and the view shows not found.
        ngmmManager.scanNgmmDevices(3, TimeUnit.SECONDS)
            .filter { it.macAddress.equals(ds4MacAddress, true) }
            .take(1)
            .count()
            .map { it > 0 }
            .schedulers()
            .subscribe({ ds4IsAvailable ->
                notifyDs4Availability(
                    ds4IsAvailable, ds4MacAddress
                )
            }, { error ->
                Timber.e(error)
                view.ds4NotFound()
            })
            .let { addSubscription(it) }

    }

    private fun notifyDs4Availability(
        ds4IsAvailable: Boolean, ds4MacAddress: String
    ) {
        if (ds4IsAvailable) {
            connectToDs4(ds4MacAddress)
        } else {
            view.ds4NotFound()
        }
    }

    private fun connectToDs4(ds4MacAddress: String) {
        // Any earlier Bluetooth connection subscription is cancelled before a new attempt starts.
        installation.ds4BluetoothConnectionSubscription?.unsubscribe()
        shouldDeleteViperConnectDevices =
            installation.connectionState != ConnectionState.PAIRING_END
        // A DS4 that is already connected skips straight to the white list step.
        if (installation.ds4Connection != null &&
            installation.ds4Connection?.rxBleDevice?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
        ) {
            readWhiteListAndDeletePreviousViperConnectModules()
            return
        }

        _connectionSubject = PublishSubject.create()
        // The timeout starts at subscription, so the connection must arrive within 20 seconds,
        // including retries and the 3-second delay; a timeout takes the error branch.
        uiSubscription.add(
            _connectionSubject!!
                .timeout(20, TimeUnit.SECONDS)
                .take(1)
                .schedulers()
                .subscribe({ connection ->
                    uiSubscription.clear()
                    // uiSubscription was cleared just above, which ends this subscription; nulling
                    // the subject sends any later emissions from the connection stream nowhere.
                    _connectionSubject = null
                    readWhiteListAndDeletePreviousViperConnectModules()
                }, { error ->
                    installation.ds4Connection = null
                    // On failure or timeout, the stored connection and its Bluetooth subscription
                    // are discarded so the next attempt starts fresh.
                    installation.ds4BluetoothConnectionSubscription?.unsubscribe()
                    installation.ds4BluetoothConnectionSubscription = null

                    uiSubscription.clear()
                    _connectionSubject = null
                    handleConnectionError(error)
                })
        )

        // A known device that is not being re-paired gets a secure connection; otherwise connect as installer
        if (
            !installation.ds4DeviceId.isNullOrBlank() &&
            installation.connectionState != ConnectionState.PAIRING_AGAIN &&
            installation.connectionState != ConnectionState.PAIRING_END
        ) {
            // The retry resubscribes up to three more times before the error reaches the subject. A
            // successful connection is handed on 3 seconds after it arrives.
            installation.ds4BluetoothConnectionSubscription =
                ngmmCommandManager.secureConnection(ds4MacAddress)
                    .retry(MAX_NUMBER_OF_CONNECTION_RETRIES)
                    .delay(3, TimeUnit.SECONDS)
                    .schedulers()
                    .subscribe({
                        // The connection is stored before the subject is notified, because the
                        // white list step dereferences installation.ds4Connection.
                        installation.ds4Connection = it
                        _connectionSubject?.onNext(it)
                    }, {
                        _connectionSubject?.onError(it)
                    })


        } else {
            installation.ds4BluetoothConnectionSubscription =
                ngmmCommandManager.connectInstaller(ds4MacAddress)
                    .retry(MAX_NUMBER_OF_CONNECTION_RETRIES)
                    .delay(3, TimeUnit.SECONDS)
                    .schedulers()
                    .subscribe({
                        installation.ds4Connection = it
                        _connectionSubject?.onNext(it)

                    }, {
                        _connectionSubject?.onError(it)
                    })
        }

    }


    private fun handleConnectionError(error: Throwable) {
        clearAllSubscriptions()
        Timber.e(error, "Error getting DS4 status")
        view.ds4ConnectionError()
    }


    fun readWhiteListAndDeletePreviousViperConnectModules() {
        Observable.just(true).concatMap {
            // Wrapping the read in just(true) defers access to ds4Connection until subscription,
            // and it must be non-null by then.
            installation.ds4Connection!!.whiteList().pairedPhones().toObservable()
        }.concatMap { trustedDevices ->
            val viperConnectsDevices: List<TrustedDevice> =
                trustedDevices.list.filter { trustedDevice ->
                    trustedDevice.name.contains("VCM550-", ignoreCase = true) ||
                            trustedDevice.name.contains("DCM550-", ignoreCase = true)
                }
            // Entries whose name contains either module marker are deleted one at a time, in
            // order, with each delete retried once; each deletion emits a TrustedDevices list that
            // skipWhile checks below.
            if (shouldDeleteViperConnectDevices && viperConnectsDevices.isNotEmpty()) {
                Observable.from(viperConnectsDevices).concatMap {
                    ngmmCommandManager.deleteTrustedDevice(
                        installation.ds4Connection!!, it
                    ).toObservable().retry(1)
                }
            }
            else {
                Observable.just(trustedDevices)
            }
        }.skipWhile {
            // Wait until no Viper Connect module remains in the white list
            val viperConnectsDevices: List<TrustedDevice> = it.list.filter { trustedDevice ->
                trustedDevice.name.startsWith("VCM550-", ignoreCase = true) ||
                        trustedDevice.name.contains("DCM550-", ignoreCase = true)
            }
            // Lists that still hold modules are skipped, and take(1) keeps the first list without
            // them; when deletion is off the predicate is false, so the list read at first passes
            // straight through.
            shouldDeleteViperConnectDevices && viperConnectsDevices.isNotEmpty()
        }.take(1).schedulers().subscribe({ whiteList ->
            handleWhiteListResult(whiteList)
        }, {
            handleErrorReadingWhiteList(it)
        }).let { addSubscription(it) }

    }

    private fun handleWhiteListResult(whiteList: TrustedDevices) {
        // Subscriptions are cleared before branching, and any state other than the three listed
        // does nothing.
        clearAllSubscriptions()
        when (installation.connectionState) {
            ConnectionState.REGULAR -> {
                handleWhiteListRegular(whiteList)
            }
            ConnectionState.PAIRING_AGAIN -> {
                handleWhiteListPairingAgain(whiteList)
            }
            ConnectionState.PAIRING_END -> {
                handleWhiteListPairingEnd(whiteList)
            }
            else -> {

            }
        }
    }

    private fun handleErrorReadingWhiteList(it: Throwable) {
        clearAllSubscriptions()
        Timber.e(it)
        view.errorReadingWhiteList()
    }

    private fun handleWhiteListRegular(whiteList: TrustedDevices) {
        // REGULAR and PAIRING_END decide on isFull, while PAIRING_AGAIN compares the list size
        // with 2 instead.
        if (whiteList.isFull) {
            view.goToWhiteList()
        } else {
            view.goToViperConnectPairing()
        }
    }

    private fun handleWhiteListPairingAgain(whiteList: TrustedDevices) {
        // Example: three trusted devices send the user to the white list, while two or fewer send
        // them to phone pairing.
        if (whiteList.size() > 2) {
            view.goToWhiteList()
        } else {
            view.goToPhonePairing()
        }
    }

    private fun handleWhiteListPairingEnd(whiteList: TrustedDevices) {
        if (whiteList.isFull) {
            view.goToWhiteList()
        } else {
            view.goToPhonePairing()
        }
    }

}
