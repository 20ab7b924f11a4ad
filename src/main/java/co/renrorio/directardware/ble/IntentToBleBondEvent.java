/*
 * Narrows a stream of broadcast Intents to bond-state changes and converts each into a BondEvent
 * carrying the device address and mapped BondState, for use with Observable.compose. Intents with
 * any other action are dropped rather than raising an error.
 */
package co.renrorio.directardware.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import rx.Observable;

import timber.log.Timber;

public class IntentToBleBondEvent implements Observable.Transformer<Intent, BondEvent> {
    @Override
    public Observable<BondEvent> call(Observable<Intent> intentObservable) {
        // convert returns null for unrelated actions, and the filter removes those nulls so
        // subscribers only see real bond events.
        return intentObservable
                .map(intent -> convert(intent))
                .filter(bondEvent -> bondEvent != null);
    }

    private static BondEvent convert(Intent pIntent) {
        if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(pIntent.getAction())) {
            return null;
        }
        Timber.d("Received a bond state changed broadcast event.");
        BluetoothDevice device =
                pIntent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // A missing bond state extra defaults to BOND_NONE, which fromId maps to NONE.
        BondState state = BondState.fromId(
                pIntent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        Timber.d("Notifying subscriber about device address [%s] bond state changed to [%s].",
                device.getAddress(), state);
        return new BondEvent(device.getAddress(), state);
    }
}
