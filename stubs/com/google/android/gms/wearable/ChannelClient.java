// Stand-in for the Wear OS data layer: only the Channel type the listener callbacks name (the
// in-process channel opens no streams).
package com.google.android.gms.wearable;

public abstract class ChannelClient {

    public interface Channel {
    }
}
