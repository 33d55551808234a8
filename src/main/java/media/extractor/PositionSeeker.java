package media.extractor;

import upstream.ReadFailedException;

import java.io.EOFException;

/**
 * Probes an input for timestamps. Used with {@link BinarySearchSeeker}.
 */
public interface PositionSeeker {
    /**
     * Reads from {@code input} and compares what it finds with the target time.
     *
     * @param input The input stream.
     * @param seekTimeUs The target time.
     */
    SeekResult seek(BufferedStreamReader input, long seekTimeUs) throws ReadFailedException, EOFException, InterruptedException;

    /**
     * Clears any internal temporary state.
     */
    void reset();
}
