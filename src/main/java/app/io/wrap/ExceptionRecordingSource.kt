/*
 * Forwards okio reads unchanged while recording the exception that ended a read, then rethrows it
 * so callers still see the failure. The first constructor takes a caller-chosen kind; the second
 * fixes kind 2 and stores a y_2 object as holder. For kind 2, IOExceptions are written into that
 * object's c field instead of replacing holder.
 */
package app.io.wrap

import Oq.y_2
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import java.io.IOException

internal class ExceptionRecordingSource : ForwardingSource {
    private val kind: Int
    var holder: Any? = null

    constructor(delegate: Source, kind: Int) : super(delegate) {
        this.kind = kind
    }

    constructor(holder: y_2, delegate: BufferedSource) : super(delegate) {
        this.holder = holder
        this.kind = 2
    }

    // Kinds 0 and 1 keep the failure in holder; any other kind hands it to the holder object.
    override fun read(sink: Buffer, byteCount: Long): Long = when (kind) {
        0 -> {
            try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                holder = e
                throw e
            }
        }
        1 -> {
            try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                holder = e
                throw e
            }
        }
        else -> try {
            // Only IOException is recorded on this path; any other exception passes through
            // without touching the holder object.
            super.read(sink, byteCount)
        } catch (e: IOException) {
            (holder as y_2).c = e
            throw e
        }
    }
}
