/*
 * Measures bytes written: each write overload adds to the public count, and the ranged one first
 * applies the bounds checks OutputStream documents.
 */
package app.encoder;

import java.io.OutputStream;

// Discards written data and only counts the bytes.
public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public final void write(int i) {
        this.count++;
    }

    @Override
    public final void write(byte[] bArr) {
        this.count += (long) bArr.length;
    }

    @Override
    public final void write(byte[] bArr, int offset, int length) {
        if (offset < 0 || offset > bArr.length || length < 0) {
            throw new IndexOutOfBoundsException();
        }
        int end = offset + length;
        // end < 0 catches int overflow, e.g. offset 1 with length Integer.MAX_VALUE wraps to a
        // negative end.
        if (end > bArr.length || end < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) length;
    }
}
