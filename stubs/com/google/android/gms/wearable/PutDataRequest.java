// Stand-in for the Wear OS data layer: a data item to put on the in-process channel.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {

    final Uri uri;
    final DataMap dataMap;
    private boolean urgent;

    PutDataRequest(String path, DataMap dataMap) {
        this.uri = new Uri.Builder().scheme("wear").path(path).build();
        this.dataMap = new DataMap(dataMap);
    }

    /** The channel delivers every item at once, so this only records the wish. */
    public PutDataRequest setUrgent() {
        urgent = true;
        return this;
    }

    @Override
    public String toString() {
        return "PutDataRequest[" + uri + ", urgent=" + urgent + ", " + dataMap + "]";
    }
}
