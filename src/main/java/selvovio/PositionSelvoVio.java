package selvovio;

import com.google.android.exoplayer2.extractor.SeekMap;

public interface PositionSelvoVio extends SeekMap {
    long getStartPosition();

    /**
     * Converts a byte offset in the stream to a time in microseconds.
     */
    long getTimeUsAtPosition(long position);
}
