/*
 * Presenter that builds a fixed list of vehicle makes in code and delivers it to the view after a
 * one-second delay. A blocking loader covers the wait, and the list arrives sorted and
 * de-duplicated by name. It keeps a single pending load in uiSubscription.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.ObdInstructionsSelectMakeView
import com.melrotro.viper.model.VehicleMake
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * OBD port instructions presenter
 */

class ObdInstructionsSelectMakePresenter : BaseViperConnectInstallationPresenter<ObdInstructionsSelectMakeView>() {

    fun loadData() {
        val makes = ArrayList<VehicleMake>()
        makes.add(VehicleMake(1, "Ford", ""))
        makes.add(VehicleMake(2, "Chevrolet", ""))
        makes.add(VehicleMake(3, "Volkswagen", ""))
        makes.add(VehicleMake(4, "Honda", ""))
        makes.add(VehicleMake(5, "Hyundai", ""))
        makes.add(VehicleMake(6, "Toyota", ""))
        makes.add(VehicleMake(7, "Mercedes-Benz", ""))
        makes.add(VehicleMake(8, "Hyundai", ""))
        makes.add(VehicleMake(9, "BMW", ""))
        makes.add(VehicleMake(10, "Audi", ""))
        makes.add(VehicleMake(11, "Chrysler", ""))
        makes.add(VehicleMake(12, "Jeep", ""))
        makes.add(VehicleMake(13, "Volvo", ""))
        makes.add(VehicleMake(14, "Infinity", ""))
        makes.add(VehicleMake(15, "Mitsubishi", ""))
        makes.add(VehicleMake(16, "Nissan", ""))
        makes.add(VehicleMake(17, "Fiat", ""))
        makes.add(VehicleMake(18, "Cadillac", ""))
        makes.add(VehicleMake(19, "Alfa Romeo", ""))
        makes.add(VehicleMake(20, "Dodge", ""))
        makes.add(VehicleMake(21, "Land Rover", ""))
        makes.add(VehicleMake(22, "Lexus", ""))
        makes.add(VehicleMake(23, "Subaru", ""))
        makes.add(VehicleMake(24, "Mazda", ""))
        makes.add(VehicleMake(25, "Kia", ""))
        makes.add(VehicleMake(26, "Jaguar", ""))
        makes.add(VehicleMake(27, "Porsche", ""))
        makes.add(VehicleMake(28, "Acura", ""))
        makes.add(VehicleMake(29, "GMC", ""))
        makes.add(VehicleMake(30, "Buik", ""))

        // Clearing first cancels a load still waiting on its delay, so repeated calls never
        // deliver two result sets.
        uiSubscription.clear()
        view.showBlockingLoading()
        // The list is ready at once; the delay only holds the loader on screen for one second, and
        // results return on the main thread for the view.
        uiSubscription.add(
            Observable.just(makes)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    uiSubscription.clear()
                    view.hideBlockingLoading()
                    // The list is built in id order and sortedBy is stable, so makes that share a
                    // name keep the lower id. distinctBy then drops the later ones; for example,
                    // ids 5 and 8 with the same name leave only id 5.
                    val results = it.sortedBy { it.makeName }.distinctBy { it.makeName }
                    view.showResults(results.toTypedArray())
                }, { it ->
                    uiSubscription.clear()
                    // Hiding the loader before showing the error keeps the loader from staying
                    // over the error.
                    view.hideBlockingLoading()
                    Timber.e(it)
                    view.showError(it)
                })
        )
    }

}
