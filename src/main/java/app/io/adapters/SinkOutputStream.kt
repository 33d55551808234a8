/*
 * Adapts several byte targets to OutputStream by dispatching each call on mode and casting target
 * to the kind that mode names. Buffers in modes 0 to 2 take bytes directly. Mode 3 appends to the
 * sink's buffer and then emits complete segments. Any other mode forwards to the file stream.
 */
package app.io.adapters

import bufferio.Buffer2
import bufferio.BufferedSink
import streamio.SourceBuffer
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * An [OutputStream] over one of several targets; [mode] tells the kind of [target]:
 * 0 [Buffer], 1 [SourceBuffer], 2 [Buffer2], 3 [BufferedSink], otherwise a [FileOutputStream].
 */
class SinkOutputStream(
  @JvmField val target: Any,
  @JvmField val mode: Int,
) : OutputStream() {

  /**
   * Fixing mode 4 sends a file stream down the else branches of every method.
   */
  constructor(fileOutputStream: FileOutputStream) : this(fileOutputStream, 4)

  @Throws(IOException::class)
  override fun write(b: Int) {
    when (mode) {
      0 -> (target as Buffer).writeByte(b.toByte())
      1 -> (target as SourceBuffer).writeByte(b.toByte())
      2 -> (target as Buffer2).writeByte(b)
      3 -> {
        val sink = target as BufferedSink
        // A write after close fails with IOException instead of landing in the sink's buffer.
        if (sink.closed) throw IOException("closed")
        sink.buffer.writeByte(b.toByte().toInt())
        sink.emitCompleteSegments()
      }
      else -> (target as FileOutputStream).write(b)
    }
  }

  /**
   * Only mode 4 passes the whole array in one call. The others use OutputStream's default, which
   * calls the ranged write below.
   */
  @Throws(IOException::class)
  override fun write(b: ByteArray) {
    when (mode) {
      4 -> (target as FileOutputStream).write(b)
      else -> super.write(b)
    }
  }

  override fun write(b: ByteArray, off: Int, len: Int) {
    when (mode) {
      0 -> (target as Buffer).write(b, off, len)
      1 -> (target as SourceBuffer).write(b, off, len)
      2 -> (target as Buffer2).write(b, off, len)
      3 -> {
        val sink = target as BufferedSink
        if (sink.closed) throw IOException("closed")
        sink.buffer.write(b, off, len)
        sink.emitCompleteSegments()
      }
      else -> (target as FileOutputStream).write(b, off, len)
    }
  }

  // Only the buffered sink is closed; buffers and the file stream are left open.
  override fun close() {
    when (mode) {
      0, 1, 2 -> {}
      3 -> (target as BufferedSink).close()
      else -> {}
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    when (mode) {
      0, 1, 2 -> {}
      3 -> {
        val sink = target as BufferedSink
        if (!sink.closed) sink.flush()
      }
      else -> (target as FileOutputStream).flush()
    }
  }

  override fun toString(): String = when (mode) {
    0, 1, 2, 3 -> "$target.outputStream()"
    else -> super.toString()
  }
}
