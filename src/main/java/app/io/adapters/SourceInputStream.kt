/*
 * Adapts several byte sources to InputStream, dispatching each call on mode and casting source to
 * the kind that mode names. Plain buffers (modes 0, 3 and 5) and the ByteBuffer (mode 2) answer
 * only from what they hold and report -1 once empty. The buffered sources (modes 1, 4 and the
 * fallback) reject use after close. They refill their buffer from the underlying source, up to
 * 8192 bytes in one read, only when the buffer is empty. So a read returns what is buffered rather
 * than waiting for len bytes, and available never reads ahead.
 */
package app.io.adapters

import bufferio.Buffer2
import bufferio.BufferChecks
import bufferio.BufferedSource
import streamio.RealBufferedSource
import streamio.SourceBuffer
import streamio.StreamChecks
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

/**
 * An [InputStream] over one of several sources; [mode] tells the kind of [source]:
 * 0 [Buffer], 1 [BufferingSource], 2 [ByteBuffer], 3 [SourceBuffer],
 * 4 [RealBufferedSource], 5 [Buffer2], otherwise a [BufferedSource].
 */
class SourceInputStream private constructor(
  @JvmField val mode: Int,
  @JvmField val source: Any,
) : InputStream() {

  /**
   * The mode is stored unchanged, so every cast below throws ClassCastException unless the mode
   * names the kind the channel actually is.
   */
  constructor(channel: ReadableByteChannel, mode: Int) : this(mode, channel)

  /**
   * A ByteBuffer always takes mode 2, and reads advance its position.
   */
  constructor(buffer: ByteBuffer) : this(2, buffer)

  @Throws(IOException::class)
  override fun read(): Int {
    when (mode) {
      0 -> {
        val buffer = source as Buffer
        // Masking with 0xff maps the signed byte into 0..255, so a byte of -1 comes back as 255
        // and is not mistaken for end of stream.
        return if (buffer.size > 0L) buffer.readByte().toInt() and 0xff else -1
      }
      1 -> {
        val bufferedSource = source as BufferingSource
        if (bufferedSource.closed) throw IOException("closed")
        val buffer = bufferedSource.buffer
        // An empty buffer is refilled first. If the refill returns -1 the source is exhausted and
        // -1 is returned, otherwise the next byte comes from the buffer.
        return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
          -1
        } else {
          buffer.readByte().toInt() and 0xff
        }
      }
      2 -> {
        val buffer = source as ByteBuffer
        return if (buffer.hasRemaining()) buffer.get().toInt() and 0xff else -1
      }
      3 -> {
        val buffer = source as SourceBuffer
        return if (buffer.size > 0L) buffer.readByte().toInt() and 0xff else -1
      }
      4 -> {
        val bufferedSource = source as RealBufferedSource
        if (bufferedSource.closed) throw IOException("closed")
        val buffer = bufferedSource.buffer
        return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
          -1
        } else {
          buffer.readByte().toInt() and 0xff
        }
      }
      5 -> {
        val buffer = source as Buffer2
        return if (buffer.size > 0L) buffer.readByte().toInt() and 0xff else -1
      }
      else -> {
        val bufferedSource = source as BufferedSource
        if (bufferedSource.closed) throw IOException("closed")
        val buffer = bufferedSource.buffer
        return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
          -1
        } else {
          buffer.readByte().toInt() and 0xff
        }
      }
    }
  }

  @Throws(IOException::class)
  override fun read(b: ByteArray, off: Int, len: Int): Int {
    when (mode) {
      0 -> return (source as Buffer).read(b, off, len)
      1 -> {
        val bufferedSource = source as BufferingSource
        if (bufferedSource.closed) throw IOException("closed")
        // The range is checked before any refill, so a bad offset or count fails without pulling
        // data from the source.
        Checks.checkOffsetAndCount(b.size, off, len)
        val buffer = bufferedSource.buffer
        return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
          -1
        } else {
          buffer.read(b, off, len)
        }
      }
      2 -> {
        val buffer = source as ByteBuffer
        if (!buffer.hasRemaining()) return -1
        // Copies at most what remains. For example, with 10 bytes left and len 64, count is 10 and
        // the position moves to the limit.
        val count = Math.min(len, buffer.remaining())
        buffer.get(b, off, count)
        return count
      }
      3 -> return (source as SourceBuffer).read(b, off, len)
      4 -> {
        val bufferedSource = source as RealBufferedSource
        if (bufferedSource.closed) throw IOException("closed")
        StreamChecks.checkOffsetAndCount(b.size, off, len)
        val buffer = bufferedSource.buffer
        return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
          -1
        } else {
          buffer.read(b, off, len)
        }
      }
      5 -> return (source as Buffer2).read(b, off, len)
      else -> {
        val bufferedSource = source as BufferedSource
        if (bufferedSource.closed) throw IOException("closed")
        BufferChecks.checkOffsetAndCount(b.size, off, len)
        val buffer = bufferedSource.buffer
        return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
          -1
        } else {
          buffer.read(b, off, len)
        }
      }
    }
  }

  @Throws(IOException::class)
  override fun available(): Int {
    when (mode) {
      // Sizes are long, so they are capped before narrowing. A buffer of 3000000000 bytes reports
      // 2147483647 rather than a wrapped negative value.
      0 -> return (source as Buffer).size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
      1 -> {
        val bufferedSource = source as BufferingSource
        if (bufferedSource.closed) throw IOException("closed")
        return bufferedSource.buffer.size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
      }
      2 -> return (source as ByteBuffer).remaining()
      3 -> return (source as SourceBuffer).size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
      4 -> {
        val bufferedSource = source as RealBufferedSource
        if (bufferedSource.closed) throw IOException("closed")
        return bufferedSource.buffer.size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
      }
      5 -> return (source as Buffer2).size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
      else -> {
        val bufferedSource = source as BufferedSource
        if (bufferedSource.closed) throw IOException("closed")
        return bufferedSource.buffer.size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
      }
    }
  }

  // Plain buffers have nothing to close.
  @Throws(IOException::class)
  override fun close() {
    // The buffered sources in modes 1, 4 and 6 close what they wrap. A ByteBuffer and unlisted
    // modes fall to InputStream's close, which does nothing.
    when (mode) {
      0, 3, 5 -> {}
      1 -> (source as BufferingSource).close()
      4 -> (source as RealBufferedSource).close()
      6 -> (source as BufferedSource).close()
      else -> super.close()
    }
  }

  override fun toString(): String = when (mode) {
    0, 1, 3, 4, 5, 6 -> "$source.inputStream()"
    else -> super.toString()
  }
}
