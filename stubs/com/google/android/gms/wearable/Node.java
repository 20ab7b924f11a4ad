// Stand-in for the Wear OS data layer (com.google.android.gms.wearable, not served in a version that fits):
// a connected program on the in-process channel (see WearableChannel).
package com.google.android.gms.wearable;

public class Node {

    private final String id;
    private final String displayName;

    Node(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
