/*
 * Mutable progress counter for a firmware upload. FlashFirmwareRadioOperation increments it after
 * each written line and emits the same instance as a progress update.
 */
package co.renrorio.directardware.ngmm.flashing;

import com.google.common.base.Preconditions;

import java.util.Locale;

public class FlashFirmwareProgressEvent {

    private int mChunkCount;
    private int mCurrentChunk;

    public FlashFirmwareProgressEvent(int currentChunk, int chunkCount) {
        // The chunk count must be at least 1, which also keeps the division in progressPercentage
        // from dividing by zero.
        Preconditions.checkArgument(chunkCount > 0, "Chunk count needs to be positive. Chunk count is [%s].", chunkCount);
        Preconditions.checkArgument(currentChunk >= 0, "Current chunk needs to be positive or zero. Current chunk is [%s].", currentChunk);
        mChunkCount = chunkCount;
        mCurrentChunk = currentChunk;
    }

    /**
     * Returns a fraction, not a percentage. For example, 3 of 12 chunks gives 0.25.
     */
    public double progressPercentage() {
        return (double) mCurrentChunk / (double) mChunkCount;
    }

    public void incrementCurrentChunk() {
        // There is no upper bound check, so the current chunk can pass the chunk count.
        mCurrentChunk++;
    }

    public int getChunkCount() {
        return mChunkCount;
    }

    public int getCurrentChunk() {
        return mCurrentChunk;
    }

    @Override
    public String toString() {
        // With 3 of 12 chunks this formats as "3 / 12 (25.00%)". Locale.US keeps the decimal point
        // a dot.
        return String.format(Locale.US, "%d / %d (%.2f%%)", mCurrentChunk, mChunkCount, progressPercentage() * 100);
    }

}
