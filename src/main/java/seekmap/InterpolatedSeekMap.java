/*
 * Holds parallel arrays of byte positions and millisecond times and answers lookups in both
 * directions through the one interpolate helper, swapping which array acts as x. The duration is
 * the last time entry, so timesMs must be non-empty. Both arrays must be ascending for
 * binarySearchFloor to work.
 */
package seekmap;

import android.util.Pair;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.util.Util;

// Seek map built from reference points, interpolating linearly between them.
public final class InterpolatedSeekMap implements PositionSeekMap {
    public final long[] positions;
    public final long[] timesMs;
    public final long durationUs;

    public InterpolatedSeekMap(long[] positions, long[] timesMs) {
        this.positions = positions;
        this.timesMs = timesMs;
        this.durationUs = Util.msToUs(timesMs[timesMs.length - 1]);
    }

    /**
     * Finds the last xs entry not above x and interpolates linearly toward the next one. For
     * example, xs {0,1000}, ys {0,4000} and x=250 give fraction 0.25 and y 1000. At the final
     * point it returns that point itself rather than x. Equal neighbours use fraction 0 to avoid
     * dividing by zero. For x below xs[0] the index stays 0, so the fraction goes negative and y
     * falls below ys[0].
     */
    public static Pair<Long, Long> interpolate(long[] xs, long[] ys, long x) {
        int index = Util.binarySearchFloor(xs, x, true, true);
        long x1 = xs[index];
        long y1 = ys[index];
        int next = index + 1;
        if (next == xs.length) {
            return Pair.create(Long.valueOf(x1), Long.valueOf(y1));
        }
        long x2 = xs[next];
        long y2 = ys[next];
        double fraction = x2 == x1 ? 0.0d : ((double) x - x1) / (x2 - x1);
        return Pair.create(Long.valueOf(x), Long.valueOf(((long) (fraction * (y2 - y1))) + y1));
    }

    @Override // seekmap.PositionSeekMap
    public long getStartPosition() {
        return -1L;
    }

    @Override // extractor.SeekMap
    public boolean isSeekable() {
        return true;
    }

    @Override // seekmap.PositionSeekMap
    public long getTimeUsAtPosition(long position) {
        // Interpolates the time in milliseconds from the position, then converts it to
        // microseconds.
        return Util.msToUs(((Long) interpolate(this.positions, this.timesMs, position).second).longValue());
    }

    @Override // extractor.SeekMap
    public SeekPoints getSeekPoints(long timeUs) {
        // The requested time is clamped to [0, duration] and then truncated to whole milliseconds
        // before the lookup.
        long timeMs = Util.usToMs(Util.constrainValue(timeUs, 0L, this.durationUs));
        Pair<Long, Long> timeAndPosition = interpolate(this.timesMs, this.positions, timeMs);
        // Both seek points are the same. The reported time is the clamped millisecond time, or the
        // last table time when the request lies at or past the last entry.
        SeekPoint seekPoint = new SeekPoint(Util.msToUs(((Long) timeAndPosition.first).longValue()), ((Long) timeAndPosition.second).longValue());
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override // extractor.SeekMap
    public long getDurationUs() {
        return this.durationUs;
    }
}
