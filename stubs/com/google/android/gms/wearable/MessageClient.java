// Stand-in for the Wear OS data layer: sends a message over the in-process channel to the listener
// services of one node.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {

    private final Context context;

    MessageClient(Context context) {
        this.context = context;
    }

    /** Resolves to the request id, as the real client does; the message arrives on the main thread. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return Tasks.forResult(WearableChannel.sendMessage(context, nodeId, path, data));
    }
}
