package media.extractor;

import com.google.android.exoplayer2.util.Util;

/** State of one binary search over a {@link BufferedStreamReader}. */
public final class SeekInterpolator {
    public long seekTimeUs;
    public long targetTimeUs;
    public long lowTimeUs;
    public long highTimeUs;
    public long lowPosition;
    public long highPosition;
    public long nextPosition;

    /** Estimates the byte position of {@code targetTimeUs} between the given bounds. */
    public static long interpolateSeekPosition(long targetTimeUs, long lowTimeUs, long highTimeUs, long lowPosition, long highPosition) {
        // A range of at most one byte or one microsecond leaves nothing to interpolate, so the low
        // position is returned.
        if (lowPosition + 1 >= highPosition || lowTimeUs + 1 >= highTimeUs) {
            return lowPosition;
        }
        // Example: times 0..1000, bytes 0..10000, target 500. The offset is 5000, and the result
        // is 5000 - 188 - 250 = 4562.
        long positionOffset = (long) ((targetTimeUs - lowTimeUs) * ((float) (highPosition - lowPosition) / (highTimeUs - lowTimeUs)));
        long interpolatedPosition = lowPosition + positionOffset;
        interpolatedPosition -= 188; // Step back a little before the estimate.
        interpolatedPosition -= positionOffset / 20;
        // Keeps the result inside the search range: low at least, high - 1 at most.
        return Util.constrainValue(interpolatedPosition, lowPosition, highPosition - 1);
    }
}
