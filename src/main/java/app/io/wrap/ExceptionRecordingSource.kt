package app.io.wrap

import okio.Buffer
import okio.ForwardingSource
import okio.Source

internal class ExceptionRecordingSource : ForwardingSource {
    private val kind: Int
    var holder: Any? = null

    constructor(delegate: Source, kind: Int) : super(delegate) {
        this.kind = kind
    }

    // Every kind was a library's own failure-keeping source (OkHttp, Retrofit and other SDKs), kept
    // in ExceptionRecordingSourceLibraryCopies.kt (out of the build): nothing in the app builds
    // this class.
    override fun read(sink: Buffer, byteCount: Long): Long = throw IllegalArgumentException("kind $kind")
}
