// Stand-in for the Wear OS data layer: base of a program's listener service. The in-process channel
// (WearableChannel) starts the one a program declares and calls it on the main thread.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public abstract class WearableListenerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        WearableChannel.started(this);
    }

    @Override
    public void onDestroy() {
        WearableChannel.stopped(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    public void onPeerConnected(Node peer) {
    }

    public void onPeerDisconnected(Node peer) {
    }

    public void onConnectedNodes(List<Node> connectedNodes) {
    }

    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    }

    public void onChannelOpened(ChannelClient.Channel channel) {
    }

    public void onChannelClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
    }

    public void onInputClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
    }

    public void onOutputClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
    }
}
