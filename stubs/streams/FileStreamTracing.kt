// Stands in for Sentry's file I/O tracing of output streams (SentryFileOutputStream.Factory.create;
// Sentry is not in the build): with no tracing here, the stream is used as it is.
package streams

import java.io.File
import java.io.FileOutputStream

@Suppress("UNUSED_PARAMETER")
fun FileOutputStream.wrapFileOutputStream(file: File): FileOutputStream = this
