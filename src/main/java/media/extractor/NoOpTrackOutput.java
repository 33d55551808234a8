/*
 * Track output that discards samples. It still advances past or reads the incoming data, so the
 * producer's position moves on, but it stores nothing and ignores formats and sample metadata.
 */
package media.extractor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

/** Track output that drops everything it gets. */
public final class NoOpTrackOutput implements TrackOutput {
    /**
     * Sample data is still consumed from data. Only the two callbacks below do nothing.
     */
    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        data.skipBytes(length);
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        // Reads up to length bytes into a fresh array that is then thrown away; the count returned
        // may be less than length.
        int read = input.read(new byte[length], 0, length);
        // End of input becomes an EOFException unless it is allowed, in which case -1 is returned.
        if (read == -1 && !allowEndOfInput) {
            throw new EOFException();
        }
        return read;
    }

    @Override
    public void format(Format format) {}

    @Override
    public void sampleMetadata(long outputTimeUs, int metadata, int sizeOfHeader, int boundsOffset, CryptoData encryption) {}
}
