package media.extractor;

import upstream.ByteSource;
import upstream.ReadFailedException;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.util.Arrays;

public final class BufferedStreamReader {
    /**
     * Absolute position of the first unconsumed byte. Peeked bytes do not move it until they are
     * read or skipped.
     */
    public long position;
    /**
     * Peek cursor into buffer. It drops to 0 whenever bytes are discarded.
     */
    public int bufferOffset;
    /**
     * Number of bytes held at the front of buffer, beginning at position.
     */
    public int bufferedBytes;
    public byte[] buffer;
    public final ByteSource dataSource;
    public final long length;
    public final byte[] scratch;

    public BufferedStreamReader(ByteSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;

        buffer = new byte[DEFAULT_BUFFER_SIZE];
        scratch = new byte[DEFAULT_SCRATCH_SIZE];
    }
    
    private static final int DEFAULT_BUFFER_SIZE = 64 * 1024;
    private static final int DEFAULT_SCRATCH_SIZE = 4 * 1024;
    /**
     * Growth leaves at most this much spare room. discardBytes shrinks the buffer when more than
     * this would stay free.
     */
    private static final int PEEK_MAX_FREE_SPACE = 512 * 1024;

    /**
     * Makes sure {@code length} bytes are buffered after the current buffer offset and moves the
     * offset past them, growing the buffer when needed.
     *
     * @return false if the input ended before any byte was read and that was allowed.
     * @throws EOFException If the input ended otherwise.
     */
    public boolean advanceFully(int length, boolean allowEndOfInput)
            throws ReadFailedException, EOFException, InterruptedException {
        int neededBufferSize = bufferOffset + length;
        if (neededBufferSize > buffer.length) {
            // Example: a 65536-byte buffer needing 70000 bytes. Doubling gives 131072, which is
            // clamped to 135536..594288, so 135536.
            int newBufferSize = Util.constrainValue(2 * buffer.length,
                                    neededBufferSize + DEFAULT_BUFFER_SIZE,
                                    neededBufferSize + PEEK_MAX_FREE_SPACE);
            buffer = Arrays.copyOf(buffer, newBufferSize);
        }
        int remainingBytes = bufferedBytes - bufferOffset;
        while (remainingBytes < length) {
            // Returns the running total. -1 comes only when nothing was read and end of input was
            // allowed; an end after partial data throws.
            remainingBytes = readFromSource(buffer, bufferOffset, length, remainingBytes, allowEndOfInput);
            if (remainingBytes == -1) {
                return false;
            }
            bufferedBytes = bufferOffset + remainingBytes;
        }
        bufferOffset += length;
        return true;
    }

    /**
     * Buffers {@code length} bytes and copies them into {@code buffer} at {@code offset}.
     *
     * @return false if the input ended before any byte was read and that was allowed.
     */
    public boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws ReadFailedException, EOFException, InterruptedException {
        if (!advanceFully(length, allowEndOfInput)) {
            return false;
        }
        // The bytes just advanced over end at the new offset.
        System.arraycopy(this.buffer, bufferOffset - length, buffer, offset, length);
        return true;
    }

    /**
     * Reads up to {@code length} bytes, taking buffered bytes first.
     *
     * @param buffer      The array to read into.
     * @param writeOffset Where to start writing in {@code buffer}.
     * @param length      The maximum number of bytes to read.
     * @return The number of bytes read, or -1 if the input has ended.
     */
    public int read(byte[] buffer, int writeOffset, int length)
            throws ReadFailedException, EOFException, InterruptedException {
        int bytesRead = 0;
        if (bufferedBytes != 0) {
            // When any bytes are buffered, only those are returned, even if fewer than length. The
            // source is read only when the buffer gives nothing.
            bytesRead = Math.min(bufferedBytes, length);
            System.arraycopy(this.buffer, 0, buffer, writeOffset, bytesRead);
            discardBytes(bytesRead);
        }
        if (bytesRead == 0) {
            bytesRead = readFromSource(
                  buffer, writeOffset, length, 0, /* allowEndOfInput= */ true);
        }
        if (bytesRead != -1) {
            // position advances whether the bytes came from the buffer or from the source.
            position += bytesRead;
        }
        return bytesRead;
    }

    /**
     * Reads exactly {@code length} bytes into {@code buffer}, taking buffered bytes first.
     *
     * @return false if the input ended before any byte was read and that was allowed.
     * @throws EOFException If the input ended otherwise.
     */
    public boolean readFullyOrEof(byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws ReadFailedException, EOFException, InterruptedException {
        int totalRead = 0;
        if (bufferedBytes != 0) {
            totalRead = Math.min(bufferedBytes, length);
            System.arraycopy(this.buffer, 0, buffer, offset, totalRead);
            discardBytes(totalRead);
        }
        // -1 can only come from the first source read, when the buffer gave nothing.
        while (totalRead < length && totalRead != -1) {
            totalRead = readFromSource(buffer, offset, length, totalRead, allowEndOfInput);
        }
        if (totalRead != -1) {
            position += totalRead;
        }
        return totalRead != -1;
    }

    /**
     * Skips {@code length} bytes, using buffered bytes first.
     *
     * @param length The number of bytes to skip.
     * @throws EOFException If the end of the input is encountered.
     */
    public void skipFully(int length) throws ReadFailedException, EOFException, InterruptedException {
        int skipped = Math.min(bufferedBytes, length);
        discardBytes(skipped);
        // Reads into scratch at most scratch.length bytes at a time. The offset -skipped makes
        // each read land at index 0. For example, skipping 10000 reads 4096, 4096, then 1808
        // bytes.
        while (skipped < length && skipped != -1) {
            skipped = readFromSource(scratch, -skipped, Math.min(length, skipped + scratch.length), skipped,
                    /* allowEndOfInput= */ false);
        }
        if (skipped != -1) {
            position += skipped;
        }
    }

    /**
     * Reads from the source into {@code target}, continuing after {@code startWriteOffset} bytes.
     *
     * @return The total bytes now read, or -1 if nothing had been read, the input ended and that
     *     was allowed.
     * @throws EOFException If the input ended otherwise.
     */
    public int readFromSource(byte[] target, int offset, int byteCount, int startWriteOffset, boolean allowEndOfInput) throws ReadFailedException, InterruptedException, EOFException {
        // Checks and clears the thread's interrupt flag before every source read.
        if (Thread.interrupted()) throw new InterruptedException();
        int read = dataSource.read(target, offset + startWriteOffset, byteCount - startWriteOffset);
        if (read == -1) {
            if (startWriteOffset == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return startWriteOffset + read;
    }

    /**
     * Discards bytes from the front of {@code buffer}, shrinking it when much space would stay free.
     *
     * @param discardLength The number of bytes to discard.
     */
    public void discardBytes(int discardLength) {
        bufferedBytes -= discardLength;
        // Any peek position is dropped along with the discarded bytes.
        bufferOffset = 0;
        byte[] newBuffer = buffer;
        // Example: a 600000-byte buffer left holding 10000 bytes is replaced by a 75536-byte one.
        // Otherwise the bytes shift within the same array, which System.arraycopy handles despite
        // the overlap.
        if (bufferedBytes < buffer.length - PEEK_MAX_FREE_SPACE) {
            newBuffer = new byte[DEFAULT_BUFFER_SIZE + bufferedBytes];
        }
        System.arraycopy(buffer, discardLength, newBuffer, 0, bufferedBytes);
        buffer = newBuffer;
    }
}
