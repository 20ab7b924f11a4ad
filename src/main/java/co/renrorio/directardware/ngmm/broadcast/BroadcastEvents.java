/*
 * Gathers the events decoded from one broadcast-read response, together with the timestamp and
 * next sequence number taken from its closing record. The builder writes straight into the single
 * instance it later returns, so calls made on the builder after build still change that returned
 * object. build only checks that both scalars were set, and callers then read the events through a
 * read-only iterator.
 */
package co.renrorio.directardware.ngmm.broadcast;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the different parts of the received BCAST_READS response, according to the NGMM protocol.
 */
public final class BroadcastEvents implements Iterable<BroadcastEvent> {
    /**
     * -1 marks a scalar that was never set, so a real timestamp or sequence number of -1 cannot
     * get past build.
     */
    private static final int UNSET = -1;
    private int mTimestamp = UNSET;
    private int mNextSequenceNumber = UNSET;
    private final ArrayList<BroadcastEvent> mEvents = Lists.newArrayList();

    public static Builder builder() {
        return new Builder();
    }

    private BroadcastEvents() {
    }

    public boolean isEmpty() {
        return mEvents.size() <= 0;
    }

    public int size() {
        return mEvents.size();
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    public int getNextSequenceNumber() {
        return mNextSequenceNumber;
    }

    @Override
    public Iterator<BroadcastEvent> iterator() {
        // Wrapping in an unmodifiable iterable makes iterator().remove() throw, so callers cannot
        // drop events from the list.
        return Iterables.unmodifiableIterable(mEvents).iterator();
    }

    public static class Builder {
        private BroadcastEvents mBroadcastEvents = new BroadcastEvents();

        public Builder add(BroadcastEvent event) {
            mBroadcastEvents.mEvents.add(event);
            return this;
        }

        public Builder timestamp(int timestamp) {
            mBroadcastEvents.mTimestamp = timestamp;
            return this;
        }

        public Builder nextSequenceNumber(int nextSequenceNumber) {
            mBroadcastEvents.mNextSequenceNumber = nextSequenceNumber;
            return this;
        }

        public BroadcastEvents build() {
            // Both checks throw IllegalStateException, for example when the response never carried
            // its closing record.
            Preconditions.checkState(mBroadcastEvents.mTimestamp != UNSET, "Timestamp must be set.");
            Preconditions.checkState(mBroadcastEvents.mNextSequenceNumber != UNSET, "Next sequence number must be set.");
            // Shrinks the backing array to the event count, because no more events are expected
            // once the result is built.
            mBroadcastEvents.mEvents.trimToSize();
            return mBroadcastEvents;
        }
    }
}
