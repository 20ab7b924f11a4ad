// Stand-in for the Wear OS data layer: the data events handed to a listener in one call.
package com.google.android.gms.wearable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Iterable<DataEvent> {

    private final List<DataEvent> events;

    DataEventBuffer(DataEvent event) {
        this.events = Collections.singletonList(event);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }
}
