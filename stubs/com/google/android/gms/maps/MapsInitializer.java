// Stand-in for the maps SDK's MapsInitializer (not served): nothing to load here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Returns 0, the services' SUCCESS code. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
