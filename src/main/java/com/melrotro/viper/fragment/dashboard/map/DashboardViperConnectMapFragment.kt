/*
 * Extends the GPS map dashboard with an alerts sliding drawer that receives the user's position,
 * the current vehicle, and the vehicle's address and timestamp. The drawer view is bound from the
 * inflated layout before the superclass sets up its view. The drawer then gets the injected
 * adapter and the host activity. Vehicle-location updates run through the superclass first and
 * then reach the drawer. When no address is given, the address is looked up from the vehicle
 * coordinates. The Butter Knife unbinder is released in onDestroy.
 */
package com.melrotro.viper.fragment.dashboard.map

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.melrotro.viper.R
import com.melrotro.viper.adapter.AlertsSlidingAdapter
import com.melrotro.viper.fragment.FragmentInjectable
import com.melrotro.viper.view.AlertsSlidingDrawer

import java.util.Date

import javax.inject.Inject

class DashboardViperConnectMapFragment : DashboardGpsMapFragment(), FragmentInjectable {

    @Inject
    lateinit var alertsSlidingAdapter: AlertsSlidingAdapter

    @BindView(R.id.sliding_drawer)
    lateinit var alertsSlidingDrawer: AlertsSlidingDrawer

    private lateinit var unbinder: Unbinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_viper_connect_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding runs before super.onViewCreated so that alertsSlidingDrawer is assigned before
        // the superclass setup and anything it triggers.
        unbinder = ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)
        alertsSlidingDrawer.alertsSlidingAdapter = alertsSlidingAdapter
        activity?.let { alertsSlidingDrawer.setActivity(it) }
    }

    override fun onLocationChanged(location: Location?) {
        // The drawer gets the inherited userLatLng rather than the location passed in.
        val userLocation = userLatLng
        alertsSlidingDrawer.setUserLocation(userLocation)
    }

    override fun onStart() {
        super.onStart()
        alertsSlidingDrawer.setVehicle(vehicle)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder.unbind()
    }

    override fun updateVehicleLocation(latitude: String?, longitude: String?, address: String?, timestamp: Date?, speed: String?, heading: String?) {
        super.updateVehicleLocation(latitude, longitude, address, timestamp, speed, heading)
        // The drawer is updated only when timestamp is non-null, and a null or empty address is
        // replaced by a lookup of vehicleLatLng after the superclass has processed the update.
        if (TextUtils.isEmpty(address)) {
            if (timestamp != null) {
                val vehicleAddress = getLocationAddress(vehicleLatLng)
                alertsSlidingDrawer.updateAddressAndTimestamp(vehicleAddress, timestamp)
            }
        } else {
            if (timestamp != null) {
                // The !! holds here because TextUtils.isEmpty returns true for null, so this
                // branch only sees a non-empty address.
                alertsSlidingDrawer.updateAddressAndTimestamp(address!!, timestamp)
            }
        }
    }
}
