// Stands in for Sentry's file I/O tracing of input streams (SentryFileInputStream.Factory.create;
// Sentry is not in the build): with no tracing here, the stream is used as it is.
package app.ui.common

import java.io.File
import java.io.FileInputStream

@Suppress("UNUSED_PARAMETER")
fun wrapFileStreamForTracing(file: File, stream: FileInputStream): FileInputStream = stream
