/*
 * Wraps an InputStream so that available() reports a large fixed count until any read returns -1,
 * after which it reports zero; skip and close go straight to the delegate.
 */
package app.io.wrap

import java.io.InputStream

internal class BoundedInputStream(val delegate: InputStream) : InputStream() {
    // Reported by available() until the delegate reaches end of stream.
    @Volatile
    private var remaining = 1073741824
    override fun read(): Int {
        val read = delegate.read()
        // Once zero, remaining is never raised again, so available() stays 0 after end of stream.
        if (read == -1) remaining = 0
        return read
    }

    override fun read(b: ByteArray): Int {
        val read = delegate.read(b)
        if (read == -1) remaining = 0
        return read
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val read = delegate.read(b, off, len)
        if (read == -1) remaining = 0
        return read
    }

    override fun available(): Int = remaining
    override fun close() = delegate.close()
    override fun skip(n: Long): Long = delegate.skip(n)
}
