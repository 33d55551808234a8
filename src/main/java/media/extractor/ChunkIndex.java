/*
 * Seek map over a chunk table held in parallel arrays indexed by chunk. The total duration is the
 * last chunk's start plus its duration. A time lookup returns the chunk starting at or before that
 * time, plus the next chunk when the time falls inside it.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {

    public final int[] sizes;
    /**
     * The byte offsets of the chunks.
     */
    public final long[] offsets;
    /**
     * The durations of the chunks, in microseconds.
     */
    public final long[] durationsUs;
    /**
     * The start times of the chunks, in microseconds.
     */
    public final long[] timesUs;
    /**
     * The number of chunks in the index.
     */
    public final int length;
    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;

        length = sizes.length;
        if (length > 0) {
            // Example: a last start of 4,000,000 and a last duration of 2,000,000 give 6,000,000;
            // with no chunks the duration is 0.
            durationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            durationUs = 0;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // The floor search stays in bounds: a time before the first chunk maps to index 0, so at
        // least one chunk is needed here.
        int chunkIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        long chunkTimeUs = timesUs[chunkIndex];
        SeekPoint seekPoint = new SeekPoint(chunkTimeUs, offsets[chunkIndex]);
        // Example: starts 0, 2,000,000 and 4,000,000 with time 3,000,000 pick index 1 and also
        // return the chunk at 4,000,000. An exact start, or the last chunk, returns one point
        // twice.
        if (chunkTimeUs >= timeUs || chunkIndex == length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            SeekPoint nextSeekPoint = new SeekPoint(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
            return new SeekPoints(seekPoint, nextSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public String toString() {
        return "ChunkIndex(" + "length=" + length
                + ", sizes=" + Arrays.toString(sizes)
                + ", offsets=" + Arrays.toString(offsets)
                + ", timeUs=" + Arrays.toString(timesUs)
                + ", durationsUs=" + Arrays.toString(durationsUs) + ")";
    }
}
