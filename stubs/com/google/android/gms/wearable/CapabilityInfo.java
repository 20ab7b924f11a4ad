// Stand-in for the Wear OS data layer: only the type the listener callbacks name (the channel sends none).
package com.google.android.gms.wearable;

public interface CapabilityInfo {
}
