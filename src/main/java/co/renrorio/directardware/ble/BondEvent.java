/*
 * Pairs a Bluetooth device address with a BondState; IntentToBleBondEvent builds one per
 * bond-state-changed broadcast, and only getters expose the two values.
 */
package co.renrorio.directardware.ble;

public class BondEvent {

    private String mDeviceAddress;

    private BondState mState;

    public BondEvent(String pDeviceAddress, BondState pState) {
        mDeviceAddress = pDeviceAddress;
        mState = pState;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public BondState getState() {
        return mState;
    }
}
