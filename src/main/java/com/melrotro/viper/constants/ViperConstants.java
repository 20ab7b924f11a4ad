package com.melrotro.viper.constants;

public interface ViperConstants {

    interface StartCar {

    }

    /**
     * Bluetooth handler message types and bundle keys
     */
    interface BluetoothMessage {
        // Message types sent from the bluetooth Handler
        int STATE_CHANGE = 1;
        /**
         * These codes must stay distinct, since a receiving handler tells messages apart by value
         * alone.
         */
        int READ = 2;
        int WRITE = 3;
        int DEVICE_NAME = 4;
        int TOAST = 5;
        String DEVICE_NAME_KEY = "device_name";
        String TOAST_KEY = "toast";
    }
}
