// Stand-in for the Wear OS data layer: one change of a data item, as the in-process channel delivers it.
package com.google.android.gms.wearable;

public class DataEvent {

    public static final int TYPE_CHANGED = 1;

    private final int type;
    private final DataItem dataItem;

    DataEvent(int type, DataItem dataItem) {
        this.type = type;
        this.dataItem = dataItem;
    }

    public int getType() {
        return type;
    }

    public DataItem getDataItem() {
        return dataItem;
    }
}
