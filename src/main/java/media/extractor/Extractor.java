package media.extractor;

import com.google.android.exoplayer2.ParserException;
import media.source.clipping.ExtractorMediaPeriod;
import com.google.android.exoplayer2.extractor.PositionHolder;
import upstream.ReadFailedException;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extractors loaded by FlacExtractorLoader need a public no-argument constructor.
 */
public interface Extractor {
    boolean sniff(BufferedStreamReader input) throws ReadFailedException, ParserException, EOFException, InterruptedException;

    void init(ExtractorMediaPeriod output);

    /**
     * Takes a byte position and a time in microseconds.
     */
    void seek(long position, long timeUs);

    /**
     * Reads from {@code input}.
     *
     * @param seekPosition Receives a position when the extractor asks for a seek.
     */
    int read(
            BufferedStreamReader input, PositionHolder seekPosition) throws IOException, InterruptedException;
}
