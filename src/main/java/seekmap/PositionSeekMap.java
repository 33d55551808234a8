/*
 * Extends SeekMap with a start position and a byte-to-time lookup.
 */
package seekmap;

import com.google.android.exoplayer2.extractor.SeekMap;

public interface PositionSeekMap extends SeekMap {
    long getStartPosition();

    long getTimeUsAtPosition(long position);
}
