package app.io.adapters

import java.io.FileOutputStream
import java.io.OutputStream

/**
 * An [OutputStream] over one of several targets; [mode] tells the kind of [target].
 */
class SinkOutputStream(
  @JvmField val target: Any,
  @JvmField val mode: Int,
) : OutputStream() {

  /**
   * A file stream always takes mode 4.
   */
  constructor(fileOutputStream: FileOutputStream) : this(fileOutputStream, 4)

  // Every mode was a library's own stream adapter (okio's buffers and sinks, the copies of okio
  // inside other SDKs), kept in SinkOutputStreamLibraryCopies.kt (out of the build): nothing in the
  // app builds this class.
  override fun write(b: Int): Unit = throw IllegalArgumentException("mode $mode")
}
