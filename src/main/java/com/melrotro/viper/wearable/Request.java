package com.melrotro.viper.wearable;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.melrotro.viper.model.object.Vehicle;

/**
 * Builds the data requests sent from the mobile app to the wearable app.
 */
public class Request {

    /**
     * @return the object used to facilitate what we want the wearable
     * to display.
     */
    public static PutDataRequest getAuxPutRequest(final Vehicle vehicle) {

        // Encoding: 0 only AUX1 enabled, 1 only AUX2, 2 both, 3 neither or no vehicle.
        int auxType;

        if (vehicle != null) {
            if (vehicle.isAux1Enabled() && vehicle.isAux2Enabled()) {
                auxType = 2;
            } else if (vehicle.isAux1Enabled()) {
                auxType = 0;
            } else if (vehicle.isAux2Enabled()) {
                auxType = 1;
            } else {
                auxType = 3;
            }
        } else {
            auxType = 3;
        }

        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/viper-send-enable-aux");
        putDataMapRequest.getDataMap().putInt("/viper-is-current-vehicle-aux-enabled", auxType);

        // Timestamp in seconds, so each request carries changed data.
        String dateTime = (System.currentTimeMillis() / 1000L) + "";
        // Two requests built within the same second carry identical maps.
        putDataMapRequest.getDataMap().putString("date", dateTime);
        return putDataMapRequest.asPutDataRequest();
    }

}
