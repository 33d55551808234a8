package media.extractor;

import com.google.android.exoplayer2.C;

public final class SeekResult {
    /**
     * UNSET is a TYPE_NO_SEEK result. Its time equals Long.MIN_VALUE + 1 and its position is -1.
     */
    public static final SeekResult UNSET = new SeekResult(SeekResult.TYPE_NO_SEEK, C.TIME_UNSET, -1L);

    /** The target was found; reading goes on from {@link #bytePosition}. */
    public static final int TYPE_TARGET_FOUND = 0;

    /** The probed position lies after the target. */
    public static final int TYPE_OVERESTIMATED = -1;

    /** The probed position lies before the target. */
    public static final int TYPE_UNDERESTIMATED = -2;

    /** Nothing usable was found; the search stops at the current guess. */
    public static final int TYPE_NO_SEEK = -3;

    /**
     * One of the TYPE_ constants. BinarySearchSeeker throws IllegalStateException for any other
     * value.
     */
    public final int type;
    public final long timestampUs;
    public final long bytePosition;

    public SeekResult(int type, long timestampUs, long bytePosition) {
        this.type = type;
        this.timestampUs = timestampUs;
        this.bytePosition = bytePosition;
    }
}
