package com.melrotro.viper.fragment.map;

import com.melrotro.viper.model.object.Vehicle;

/**
 * Passes vehicle updates on to a registered listener.
 *
 * @see VehicleMapPageBaseFragment
 */
public interface VehicleMapInteractor {

    /**
     * Receives each Vehicle passed through updateVehicle by the implementation.
     */
    interface VehicleUpdateListener {
        void update(Vehicle vehicle);
    }

    void updateVehicle(Vehicle vehicle);

    void setVehicleUpdateListener(VehicleUpdateListener vehicleUpdateListener);
}
