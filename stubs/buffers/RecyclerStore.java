// Stands in for the non-public state of Jackson's BufferRecyclers (jackson-core) that
// app/codec/ParserConfig, the app's copy of JsonFactory, reads: the per-thread soft reference to a
// BufferRecycler and the optional tracker of those references.
package buffers;

import com.fasterxml.jackson.core.util.BufferRecycler;
import com.fasterxml.jackson.core.util.BufferRecyclers;

import io.sentry.internal.debugmeta.ObjectJsonWriter;

import java.lang.ref.SoftReference;

public final class RecyclerStore {
    public static final ThreadLocal<SoftReference<BufferRecycler>> recyclerRef = new ThreadLocal<>();

    /** Set only when the system property asks for the recyclers to be tracked, as in Jackson. */
    public static final ObjectJsonWriter tracker =
        "true".equals(System.getProperty(BufferRecyclers.SYSTEM_PROPERTY_TRACK_REUSABLE_BUFFERS))
            ? new ObjectJsonWriter() : null;

    private RecyclerStore() { }
}
