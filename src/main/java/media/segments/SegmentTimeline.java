/*
 * A timeline of times, each paired with its own selection state. EMPTY is the instance with no
 * entries. Equality and hashing cover count, the unset marker, the times and the states element by
 * element.
 */
package media.segments;

import com.google.android.exoplayer2.C;
import java.util.Arrays;

public final class SegmentTimeline {
    public static final SegmentTimeline EMPTY = new SegmentTimeline(new long[0]);
    public final int count;
    public final MediaSelectionState[] states;
    public final long[] timesUs;
    public final long unsetTimeUs;

    public SegmentTimeline(long... timesUs) {
        this.count = timesUs.length;
        // Copies the varargs array, so later changes to the caller's array do not alter the
        // timeline.
        this.timesUs = Arrays.copyOf(timesUs, timesUs.length);
        // One fresh empty state per time, so states.length always equals count.
        this.states = new MediaSelectionState[this.count];
        for (int i = 0; i < this.count; i++) {
            this.states[i] = new MediaSelectionState();
        }
        // Always the same constant, so it never makes two timelines unequal.
        this.unsetTimeUs = C.TIME_UNSET;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SegmentTimeline.class != obj.getClass()) {
            return false;
        }
        SegmentTimeline segmentTimeline = (SegmentTimeline) obj;
        return this.count == segmentTimeline.count && this.unsetTimeUs == segmentTimeline.unsetTimeUs && Arrays.equals(this.timesUs, segmentTimeline.timesUs) && Arrays.equals(this.states, segmentTimeline.states);
    }

    @Override
    public final int hashCode() {
        long j = this.unsetTimeUs;
        // Folds count, the unset marker (cast to int, keeping its low 32 bits), the times hash and
        // the states hash, multiplying by 31 between steps.
        return Arrays.hashCode(this.states) + ((Arrays.hashCode(this.timesUs) + (((((this.count * 31) + 0) * 31) + ((int) j)) * 31)) * 31);
    }
}
