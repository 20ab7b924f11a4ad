// Stand-in for the Wear OS data layer: puts data items on the in-process channel and registers
// data listeners (called members only).
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {

    public interface OnDataChangedListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    private final Context context;

    DataClient(Context context) {
        this.context = context;
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        return Tasks.forResult(WearableChannel.putDataItem(context, request));
    }

    public Task<Void> addListener(OnDataChangedListener listener) {
        WearableChannel.addListener(context, listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnDataChangedListener listener) {
        return Tasks.forResult(WearableChannel.removeListener(listener));
    }
}
