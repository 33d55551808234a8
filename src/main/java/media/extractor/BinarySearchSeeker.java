/*
 * Finds the byte position for a seek time by probing an input again and again and narrowing a byte
 * range. The constructor fixes the mode: seekType 0 pairs a PositionSeeker and a
 * ConstantBitrateSeekMap with a BufferedStreamReader, and seekType 1 pairs an ExtractorSeeker and
 * a TimeSeekMap with an ExtractorInput. setupSeek must run first to put search state into
 * seekState. searchPosition or searchPositionWithExtractor then loops: it skips forward up to
 * 262,144 bytes and probes, or returns 1 so the caller seeks. Ending a search clears seekState and
 * resets the seeker, so the next setupSeek starts fresh.
 */
package media.extractor;

import com.google.android.exoplayer2.util.Assertions;
import io.sentry.hints.TimestampConverter;
import com.google.android.exoplayer2.extractor.PositionHolder;
import seeking.ExtractorInput;
import seeking.ExtractorSeekResult;
import seeking.ExtractorSeeker;
import seeking.SeekState;
import seeking.SeekTable;
import seeking.TimeSeekMap;
import upstream.ReadFailedException;

import java.io.EOFException;

/**
 * Binary search for the byte position of a seek time, over either a {@link BufferedStreamReader}
 * or an {@link ExtractorInput}. The search methods return 0 when the input is already at the found
 * position and 1 when the position holder was set.
 */
public abstract class BinarySearchSeeker {
    /**
     * Holds a SeekInterpolator in mode 0 and a SeekState in mode 1; null when no search is
     * running.
     */
    public Object seekState;

    public final Object seekMap;
    public final Object seeker;
    /**
     * 0 or 1, chosen by the constructor; it decides how seekState, seekMap and seeker are cast.
     */
    public final int seekType;

    /**
     * Once the high and low byte bounds are this close or closer, the search ends at the low
     * bound.
     */
    public final int toleranceBytes;

    /** Duration of the stream, used as the upper time bound of a search with seekType 0. */
    private long durationUs;

    public BinarySearchSeeker(
            TimestampConverter header,
            PositionSeeker positionSeeker,
            long durationUs,
            long floorBytePosition,
            long ceilingBytePosition,
            int minimumSearchRangeBytes) {
        seekType = 0;
        this.durationUs = durationUs;
        this.seeker = positionSeeker;
        this.toleranceBytes = minimumSearchRangeBytes;
        // durationUs becomes both this object's upper time bound and the map's duration; the floor
        // and ceiling bytes become the map's first and last frame offsets.
        this.seekMap = new ConstantBitrateSeekMap(header, durationUs, floorBytePosition, ceilingBytePosition);
    }

    public BinarySearchSeeker(SeekTable seekTable, ExtractorSeeker extractorSeeker,
            long durationUs, long minPosition, long minPositionUs, long maxPosition, long maxPositionUs,
            int minimumSearchRangeBytes) {
        seekType = 1;
        this.seeker = extractorSeeker;
        this.toleranceBytes = minimumSearchRangeBytes;
        // All bounds go to the TimeSeekMap, where setupSeek reads them for each new search.
        this.seekMap = new TimeSeekMap(seekTable, durationUs, minPosition, minPositionUs, maxPosition, maxPositionUs);
    }

    /** Starts a new search for {@code timeUs} unless one for that time is already running. */
    public final void setupSeek(long timeUs) {
        switch (seekType) {
            case 0: {
                SeekInterpolator searchGuide = (SeekInterpolator) this.seekState;
                // A running search for the same time is kept, so a repeated call mid-search
                // resumes it instead of restarting.
                if (searchGuide == null || searchGuide.seekTimeUs != timeUs) {
                    long firstPosition = ((ConstantBitrateSeekMap) this.seekMap).firstFrameOffset;
                    long lastPosition = ((ConstantBitrateSeekMap) this.seekMap).lastFrameOffset;
                    SeekInterpolator newGuide = new SeekInterpolator();
                    newGuide.seekTimeUs = timeUs;
                    newGuide.targetTimeUs = timeUs;
                    // Mode 0 always starts its low bounds at time 0 and byte 0.
                    newGuide.lowTimeUs = 0L;
                    // highTimeUs takes the stream duration, matching the bounds
                    // ConstantBitrateSeekMap interpolates with.
                    newGuide.highTimeUs = durationUs;
                    newGuide.lowPosition = 0L;
                    newGuide.highPosition = lastPosition;
                    // First guess, interpolated between time 0 and the duration over the byte
                    // range up to lastFrameOffset.
                    newGuide.nextPosition = SeekInterpolator.interpolateSeekPosition(timeUs, 0L, durationUs, 0L, lastPosition);
                    this.seekState = newGuide;
                }
                break;
            }
            case 1:
            default:
                // Same rule as mode 0: a new SeekState is made only when none exists or the target
                // time changed.
                if (this.seekState == null || ((SeekState) this.seekState).seekTimeUs != timeUs) {
                    long seekPositionUs = timeUs;
                    TimeSeekMap seekMap = (TimeSeekMap) this.seekMap;
                    // The seek table's value for the time goes to SeekState along with the map's
                    // min and max positions and times.
                    long startPosition = seekMap.seekTable.toTargetTime(seekPositionUs);
                    long maxPosition = ((TimeSeekMap) this.seekMap).maxPosition;
                    long maxPositionUs = ((TimeSeekMap) this.seekMap).maxPositionUs;
                    long minPosition = ((TimeSeekMap) this.seekMap).minPosition;
                    long minPositionUs = ((TimeSeekMap) this.seekMap).minPositionUs;
                    this.seekState = new SeekState(seekPositionUs, startPosition, minPosition, minPositionUs, maxPosition, maxPositionUs);
                }
                break;
        }
    }

    /**
     * Moves the search over {@code input} on until the range is small enough or the target is found.
     *
     * @param input          The input to read from.
     * @param positionHolder Set to the position to continue from when 1 is returned.
     */
    public int searchPosition(BufferedStreamReader input, PositionHolder positionHolder) throws ReadFailedException, EOFException, InterruptedException {
        // Mode 0 only; an object built with the other constructor fails this cast.
        PositionSeeker positionSeeker = (PositionSeeker) this.seeker;
        while (true) {
            // setupSeek must have run since the last finished search, or this is null.
            SeekInterpolator searchGuide = (SeekInterpolator) seekState;
            long lowPosition = searchGuide.lowPosition;
            long highPosition = searchGuide.highPosition;
            long nextPosition = searchGuide.nextPosition;
            // Example: toleranceBytes 100,000, low 400,000 and high 480,000 end the search here
            // and ask for position 400,000.
            if (highPosition - lowPosition <= toleranceBytes) {
                seekState = null;
                // Resetting the seeker drops its per-search state before any later search.
                positionSeeker.reset();
                if (lowPosition == input.position) {
                    // 0 tells the caller to keep reading where it is; 1 means positionHolder now
                    // holds the target.
                    return 0;
                }
                positionHolder.position = lowPosition;
                return 1;
            }
            // Distance from the current read position to the next guess; a negative value means
            // the guess lies behind.
            long data = nextPosition - input.position;
            // Too far away to skip: let the caller seek there instead.
            if (data < 0 || data > 262144) {
                if (nextPosition == input.position) {
                    return 0;
                }
                positionHolder.position = nextPosition;
                return 1;
            }
            // Within range, the reader skips forward instead of asking for a new source position.
            input.skipFully((int) data);
            // The probe then reads from buffer offset 0, which is the current position.
            input.bufferOffset = 0;
            // The probe compares the timestamps found at this position with the target time.
            SeekResult seekOperationParams = positionSeeker.seek(input, searchGuide.targetTimeUs);
            switch (seekOperationParams.type) {
                case SeekResult.TYPE_OVERESTIMATED:
                    // The probe landed after the target, so its time and byte position become the
                    // new upper bound and the guess is re-interpolated inside the smaller range.
                    searchGuide.highTimeUs = seekOperationParams.timestampUs;
                    searchGuide.highPosition = seekOperationParams.bytePosition;
                    searchGuide.nextPosition = SeekInterpolator.interpolateSeekPosition(searchGuide.targetTimeUs, searchGuide.lowTimeUs, searchGuide.highTimeUs, searchGuide.lowPosition, searchGuide.highPosition);
                    break;

                case SeekResult.TYPE_UNDERESTIMATED:
                    // The probe landed before the target, so it becomes the new lower bound.
                    searchGuide.lowTimeUs = seekOperationParams.timestampUs;
                    searchGuide.lowPosition = seekOperationParams.bytePosition;
                    searchGuide.nextPosition = SeekInterpolator.interpolateSeekPosition(searchGuide.targetTimeUs, searchGuide.lowTimeUs, searchGuide.highTimeUs, searchGuide.lowPosition, searchGuide.highPosition);
                    break;

                case SeekResult.TYPE_NO_SEEK:
                    // Give up and continue from the current guess.
                    seekState = null;
                    positionSeeker.reset();
                    if (searchGuide.nextPosition == input.position) {
                        return 0;
                    }
                    positionHolder.position = searchGuide.nextPosition;
                    return 1;

                case SeekResult.TYPE_TARGET_FOUND:
                    seekState = null;
                    positionSeeker.reset();
                    // A found position up to 262,144 bytes ahead is skipped to directly, so the
                    // method can return 0 without a caller seek; positions farther ahead or behind
                    // go into positionHolder.
                    long skipPosition = seekOperationParams.bytePosition - input.position;
                    if (skipPosition >= 0 && skipPosition <= 262144) {
                        input.skipFully((int) skipPosition);
                    }
                    if (seekOperationParams.bytePosition == input.position) {
                        return 0;
                    }
                    positionHolder.position = seekOperationParams.bytePosition;
                    return 1;

                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }

    /**
     * Shared ending for mode 1: returns 0 when the input is already at seekByteFound, otherwise
     * stores it in seeker and returns 1.
     */
    public static int checkPosition(ExtractorInput input, long seekByteFound, PositionHolder seeker) {
        if (seekByteFound == input.position) {
            return 0;
        }
        seeker.position = seekByteFound;
        return 1;
    }

    public int searchPositionWithExtractor(ExtractorInput input, PositionHolder extractorSeeker) {
        while (true) {
            SeekState seekOperationParams = (SeekState) seekState;
            // Throws if setupSeek has not started a search.
            Assertions.checkNotNull(seekOperationParams);
            long low = seekOperationParams.floorPosition;
            long high = seekOperationParams.ceilingPosition;
            long seekPoint = seekOperationParams.nextPosition;
            // Same ending rule as mode 0: within tolerance, the search stops at the low position.
            if ((high - low) <= toleranceBytes) {
                seekState = null;
                ((ExtractorSeeker) seeker).reset();
                return checkPosition(input, low, extractorSeeker);
            }
            long data = seekPoint - input.position;
            // Too far away to skip: let the caller seek there instead.
            if (data < 0 || data > 262144) {
                return checkPosition(input, seekPoint, extractorSeeker);
            }
            input.skipFully((int) data);
            input.bufferOffset = 0;
            // The probe reads from the current position and is compared with the stored target
            // time.
            ExtractorSeekResult newOperationParams = ((ExtractorSeeker) seeker).seek(input, seekOperationParams.targetTime);
            switch (newOperationParams.type) {
                case SeekResult.TYPE_OVERESTIMATED:
                    seekOperationParams.ceilingTime = newOperationParams.timestampUs;
                    seekOperationParams.ceilingPosition = newOperationParams.bytePosition;
                    // SeekState.calculateNextPosition recomputes the guess from the narrowed
                    // bounds and the state's bytesPerFrame.
                    seekOperationParams.nextPosition =
                            SeekState.calculateNextPosition(
                                    seekOperationParams.targetTime,
                                    seekOperationParams.floorTime,
                                    seekOperationParams.ceilingTime,
                                    seekOperationParams.floorPosition,
                                    seekOperationParams.ceilingPosition,
                                    seekOperationParams.bytesPerFrame);
                    break;

                case SeekResult.TYPE_UNDERESTIMATED:
                    // An underestimate raises the floor to the probed time and byte position.
                    seekOperationParams.floorTime = newOperationParams.timestampUs;
                    seekOperationParams.floorPosition = newOperationParams.bytePosition;
                    seekOperationParams.nextPosition =
                            SeekState.calculateNextPosition(
                                    seekOperationParams.targetTime,
                                    seekOperationParams.floorTime,
                                    seekOperationParams.ceilingTime,
                                    seekOperationParams.floorPosition,
                                    seekOperationParams.ceilingPosition,
                                    seekOperationParams.bytesPerFrame);
                    break;

                case SeekResult.TYPE_TARGET_FOUND:
                    long skipPosition = (newOperationParams.bytePosition - input.position);
                    // As in mode 0, a target at most 262,144 bytes ahead is skipped to, so the
                    // result can be 0.
                    if (skipPosition >= 0 && skipPosition <= 262144) {
                        input.skipFully((int) skipPosition);
                    }
                    seekState = null;
                    ((ExtractorSeeker) seeker).reset();
                    return checkPosition(input, newOperationParams.bytePosition, extractorSeeker);

                case SeekResult.TYPE_NO_SEEK:
                    // Give up and continue from the current guess.
                    seekState = null;
                    ((ExtractorSeeker) seeker).reset();
                    // No usable result: the search stops and the caller continues from the last
                    // guess.
                    return checkPosition(input, seekOperationParams.nextPosition, extractorSeeker);

                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }
}
