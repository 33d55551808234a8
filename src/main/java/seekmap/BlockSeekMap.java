/*
 * Maps byte offsets to microsecond times as offset*8,000,000/bitrate, with bitrate in bits per
 * second, and exposes that mapping as an ExoPlayer SeekMap. An unknown end (-1) makes the stream
 * unseekable with an unset duration, and every seek then lands at dataStart. Otherwise seek
 * positions snap down to blockSize boundaries inside the data, and a second point one block later
 * is offered when it brackets the target time.
 */
package seekmap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.util.Util;

// Seek map for a stream whose bytes map linearly to time at a constant bitrate.
public final class BlockSeekMap implements PositionSeekMap, SeekMap {
    public final long dataEnd;
    public final long dataStart;
    public final int blockSize;
    public final int bitrate;
    public final long dataLength;
    public final long durationUs;

    public BlockSeekMap(int bitrate, int frameSize, long dataEnd, long dataStart) {
        this.dataEnd = dataEnd;
        this.dataStart = dataStart;
        // A frame size of -1 means byte granularity: a block of 1 lets rounding keep any offset.
        this.blockSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        if (dataEnd == -1L) {
            this.dataLength = -1L;
            this.durationUs = C.TIME_UNSET;
            return;
        }
        this.dataLength = dataEnd - dataStart;
        // For example, 1,000,000 bytes at 128,000 bit/s gives 62,500,000 µs, and a negative length
        // clamps to a duration of 0.
        this.durationUs = Math.max(0L, this.dataLength) * 8000000L / bitrate;
    }

    @Override // seekmap.PositionSeekMap
    public final long getStartPosition() {
        // Returns -1 for the start position.
        return -1L;
    }

    @Override // extractor.SeekMap
    public final boolean isSeekable() {
        return this.dataLength != -1L;
    }

    @Override // seekmap.PositionSeekMap
    public final long getTimeUsAtPosition(long position) {
        // Positions before dataStart clamp to time 0. The long multiply is done before dividing by
        // bitrate so sub-second precision is kept.
        return Math.max(0L, position - this.dataStart) * 8000000L / this.bitrate;
    }

    @Override // extractor.SeekMap
    public final SeekPoints getSeekPoints(long timeUs) {
        long dataLength = this.dataLength;
        long dataStart = this.dataStart;
        if (dataLength == -1L) {
            SeekPoint seekPoint = new SeekPoint(0L, dataStart);
            return new SeekPoints(seekPoint, seekPoint);
        }
        int bitrate = this.bitrate;
        // An int bitrate multiplied by a long timeUs is evaluated in long arithmetic. For example,
        // 128,000 bit/s at 1,000,000 µs gives 16,000 bytes.
        long bytes = bitrate * timeUs / 8000000L;
        long frameSize = this.blockSize;
        // Round down to a whole frame, kept inside the data.
        long position = Util.constrainValue(bytes / frameSize * frameSize, 0L, dataLength - frameSize) + dataStart;
        // Continuing the example with blockSize 418: 16,000 snaps to 15,884, whose time is 992,750
        // µs.
        long seekTimeUs = Math.max(0L, position - dataStart) * 8000000L / bitrate;
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
        // 992,750 is below the 1,000,000 µs target, so the next block at 16,302 is also offered,
        // but only if it starts before dataEnd.
        if (seekTimeUs < timeUs) {
            long nextPosition = position + frameSize;
            if (nextPosition < this.dataEnd) {
                long nextTimeUs = Math.max(0L, nextPosition - dataStart) * 8000000L / bitrate;
                SeekPoint nextSeekPoint = new SeekPoint(nextTimeUs, nextPosition);
                return new SeekPoints(seekPoint, nextSeekPoint);
            }
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override // extractor.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }
}
