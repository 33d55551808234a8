package app.io.wrap

// Copies of library internals that the minifier merged into ExceptionRecordingSource: the
// forwarding sources of OkHttp, Retrofit and other SDKs that keep a read failure for later. Nothing
// in the project builds this class; it reaches the libraries' non-public parts, so this file stays
// out of the build. The class is kept as it stood, renamed.

import Oq.y_2
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import java.io.IOException

internal class ExceptionRecordingSourceLibraryCopies : ForwardingSource {
    private val kind: Int
    var holder: Any? = null

    constructor(delegate: Source, kind: Int) : super(delegate) {
        this.kind = kind
    }

    /**
     * This constructor always uses kind 2, so reads go through the else branch and failures are
     * handed to the holder.
     */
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
            super.read(sink, byteCount)
        } catch (e: IOException) {
            (holder as y_2).c = e
            throw e
        }
    }
}
