// Stands in for the private state of Jackson's ThreadLocalBufferManager (jackson-core), which
// app/codec/ParserConfig reads: the queue that cleared soft references land in and the map of the
// references still tracked.
package io.sentry.internal.debugmeta;

import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectJsonWriter {
    public final ReferenceQueue<BufferRecycler> queue = new ReferenceQueue<>();
    public final ConcurrentHashMap<SoftReference<BufferRecycler>, Boolean> references = new ConcurrentHashMap<>();
}
