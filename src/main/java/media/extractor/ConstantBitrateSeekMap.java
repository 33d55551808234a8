/*
 * Seek map that turns a time into a byte position by straight-line interpolation, from byte 0 up
 * to the last frame offset, over the stored duration.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import io.sentry.hints.TimestampConverter;

public final class ConstantBitrateSeekMap implements SeekMap {
    public final long firstFrameOffset;
    public final long lastFrameOffset;
    public final long durationUs;

    public ConstantBitrateSeekMap(TimestampConverter header, long inputLength,
            long firstFrameOffset, long lastFrameOffset) {
        // The second constructor argument is stored as the duration used both for interpolation
        // and by getDurationUs.
        this.durationUs = inputLength;
        this.firstFrameOffset = firstFrameOffset;
        this.lastFrameOffset = lastFrameOffset;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long time) {
        // Interpolates between (time 0, byte 0) and (time durationUs, byte lastFrameOffset).
        // Both returned points are the same one, carrying the requested time.
        long seekPosition = SeekInterpolator.interpolateSeekPosition(time, 0, durationUs, 0, lastFrameOffset);
        SeekPoint seekPoint = new SeekPoint(time, seekPosition);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
