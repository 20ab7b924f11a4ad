/*
 * Keeps one shared Bluetooth adapter and UART service for the whole app through a lazily created
 * singleton. initUARTService creates the service or hands it a new handler, starts it and connects
 * to the given address. connectDevice remembers the last address, so a repeat call for the same
 * device reconnects only when the service is not in state 3. sendUARTCommand writes bytes only
 * while the service is in that state, and enableBluetoothAdapter starts or stops the service along
 * with the adapter.
 */
package com.melrotro.viper.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.Handler;

public class BluetoothServiceManager {
	
	private static BluetoothAdapter 			mBluetoothAdapter = null;
	private static BluetoothUARTService 		mUARTService = null;
	private static BluetoothServiceManager 		instance = null;
	private static BluetoothManager 			mBluetoothManager = null;
	
	
	/**
	 * Last address passed to connectDevice; empty until the first connection attempt.
	 */
	private String 								bluetoothAddress = "";
	
	private BluetoothServiceManager() {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }
	
	public static BluetoothServiceManager getInstance() {
		if(instance == null) {
			instance = new BluetoothServiceManager();
		}
		
		return instance;
	}
	
	public boolean isBluetoothAdapterEnabled() {
		return mBluetoothAdapter.isEnabled();
	}
	
	/**
	 * When enabling, the service is started right after the enable request. When disabling, the
	 * service is stopped before the adapter is turned off. Nothing happens if the adapter is
	 * already in the requested state.
	 */
	public void enableBluetoothAdapter(boolean enable) {
		if(enable) {
			if(!isBluetoothAdapterEnabled()) {
				mBluetoothAdapter.enable();
				if(mUARTService != null) {
					mUARTService.start();
				}
			}
		}else {
			if(isBluetoothAdapterEnabled()) {
				if(mUARTService != null) {
					mUARTService.stop();
				}
				mBluetoothAdapter.disable();
			}
		}
	}
	
	/**
	 * Does nothing while the adapter is off. Otherwise the existing service is reused and only its
	 * handler is swapped.
	 */
	public void initUARTService(Handler mHandler, String bluetoothAddress) {
		if(isBluetoothAdapterEnabled()) {
			if(mUARTService == null) {
				mUARTService = new BluetoothUARTService(mHandler);
			}else {
				mUARTService.setmHandler(mHandler);
			}
			mUARTService.start();
			connectDevice(bluetoothAddress);
		}
	}
	
	public void stopUARTService() {
		if(mUARTService != null) {
			mUARTService.stop();
		}
	}
	
	private void connectDevice(String bluetoothAddress) {
		// Get the device MAC address
        String address = bluetoothAddress;
        // Get the BluetoothDevice object
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // Attempt to connect to the device, unless already connected to the same address
        
        // State 3 means connected
        if(this.bluetoothAddress.equals(address)) {
        	// The same address is reconnected only when the service is not in state 3; a different
        	// address always connects.
        	if(mUARTService != null && (mUARTService.getState() != 3)) {
        		mUARTService.connect(device);
        	}
        }else {
        	if(mUARTService != null) {
        		mUARTService.connect(device);
        	}
        }
        
        // Recorded even when no service exists, so a later call with the same address is treated
        // as a repeat.
        this.bluetoothAddress = address;
	}
	
	public String getBluetoothAddress() {
		return bluetoothAddress;
	}
	
	public int getUARTServiceState() {
		return mUARTService == null ? -1 : mUARTService.getState();
	}
	
	/**
	 * Commands are silently dropped unless the service exists and is in state 3; an empty string
	 * sends nothing.
	 */
	public void sendUARTCommand(String bluetoothCommand) {
		// Check that we're actually connected (state 3) before trying anything
        if (mUARTService == null || mUARTService.getState() != 3) {
            return;
        }

        // Check that there's actually something to send
        if (bluetoothCommand.length() > 0) {
            // Get the message bytes and tell the UART service to write
            byte[] send = bluetoothCommand.getBytes();
            mUARTService.write(send);
        }
	}
}
