package app.io.adapters

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

/**
 * An [InputStream] over one of several sources; [mode] tells the kind of [source].
 */
class SourceInputStream private constructor(
  @JvmField val mode: Int,
  @JvmField val source: Any,
) : InputStream() {

  /**
   * The channel is stored as the source and cast by the given mode. The mode must therefore name
   * the channel's real type.
   */
  constructor(channel: ReadableByteChannel, mode: Int) : this(mode, channel)

  /**
   * A ByteBuffer always takes mode 2.
   */
  constructor(buffer: ByteBuffer) : this(2, buffer)

  // Every mode was a library's own stream adapter (okio's buffers and sources, the copies of okio
  // inside other SDKs, NIO buffers and channels), kept in SourceInputStreamLibraryCopies.kt (out of
  // the build): nothing in the app builds this class.
  override fun read(): Int = throw IllegalArgumentException("mode $mode")
}
