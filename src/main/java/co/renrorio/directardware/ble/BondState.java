/*
 * Maps Android's integer bond state constants onto an enum, so callers can work with NONE, BONDING
 * or BONDED instead of raw ints.
 */
package co.renrorio.directardware.ble;

import android.bluetooth.BluetoothDevice;

import com.google.common.collect.FluentIterable;

import timber.log.Timber;

public enum BondState {

    NONE(BluetoothDevice.BOND_NONE),
    BONDING(BluetoothDevice.BOND_BONDING),
    BONDED(BluetoothDevice.BOND_BONDED);

    /**
     * Searches the three values for a matching id; an id equal to none of the three constants is
     * logged as an error and yields NONE rather than throwing.
     */
    public static BondState fromId(int pState) {
        BondState state = FluentIterable.from(BondState.values())
                .filter(bondState -> bondState.getId() == pState).first().or(() -> {
                    Timber.e("Unable to map state id [%s] to a know enum, assuming NONE.", pState);
                    return BondState.NONE;
                });
        return state;
    }

    private final int mId;

    BondState(int pId) {
        mId = pId;
    }

    public int getId() {
        return mId;
    }
}
