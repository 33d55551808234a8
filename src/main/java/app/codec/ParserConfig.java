/*
 * Holds parser and generator feature flags, a root value separator, a quote character and an
 * ObjectCodec, and hands out BufferRecycler instances. Static blocks fold each Jackson feature's
 * default mask into the flag words that new instances start from. The copy constructor, which
 * readResolve uses, carries over flags, format and quoteChar from a base instance. getRecycler
 * either builds a fresh recycler or keeps one per thread behind a SoftReference, and registers it
 * with the RecyclerStore tracker when one exists.
 */
package app.codec;

import com.fasterxml.jackson.core.util.BufferRecycler;
import com.fasterxml.jackson.core.JsonFactory;
import buffers.RecyclerStore;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.JsonParser;
import io.sentry.internal.debugmeta.ObjectJsonWriter;
import com.fasterxml.jackson.core.sym.ByteQuadsCanonicalizer;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.sym.CharsToNameCanonicalizer;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class ParserConfig
	extends SerializableBase
{
	private static final long serialVersionUID = 2;

	public static final int DEFAULT_PARSER_FLAGS;
	static {
		// For example, if only features with masks 1 and 4 are enabled by default, parserFlags
		// ends as 5.
		int parserFlags = 0;
		for (JsonFactory.Feature flag : JsonFactory.Feature.values()) {
			parserFlags |= flag.enabledByDefault() ? flag.getMask() : 0;
		}
		DEFAULT_PARSER_FLAGS = parserFlags;
	}


	public static final int DEFAULT_GENERATOR_FLAGS;
	static {
		for (JsonParser.Feature jgf : JsonParser.Feature.values()) {
			boolean enabled = jgf.enabledByDefault();
		}
		int generatorFlags = 0;
		for (JsonGenerator.Feature jgf : JsonGenerator.Feature.values()) {
			if (jgf.enabledByDefault()) { generatorFlags |= jgf.getMask(); }
		}
		DEFAULT_GENERATOR_FLAGS = generatorFlags;
	}

	public static final SerializableString DEFAULT_FORMAT = JsonFactory.DEFAULT_ROOT_VALUE_SEPARATOR;

	/**
	 * Tested against USE_THREAD_LOCAL_FOR_BUFFER_RECYCLING in getRecycler, so it carries
	 * JsonFactory feature masks.
	 */
	public int featureFlags = DEFAULT_PARSER_FLAGS;
	public int generatorFlags = DEFAULT_GENERATOR_FLAGS;

	public final ObjectCodec config;

	public final char quoteChar;
	public SerializableString format = DEFAULT_FORMAT;

	public ParserConfig(ObjectCodec contentRef) {
		// Constructed and discarded; the results are not stored.
		System.currentTimeMillis();
		CharsToNameCanonicalizer.createRoot();
		System.currentTimeMillis();
		ByteQuadsCanonicalizer.createRoot();
		this.config = contentRef;
		// Always a double quote here; the copy constructor only copies its base's value.
		this.quoteChar = '"';
	}

	public ParserConfig(ParserConfig base, ObjectCodec contentRef) {
		// Constructed and discarded; the results are not stored.
		System.currentTimeMillis();
		CharsToNameCanonicalizer.createRoot();
		System.currentTimeMillis();
		ByteQuadsCanonicalizer.createRoot();
		this.config = contentRef;
		featureFlags = base.featureFlags;
		generatorFlags = base.generatorFlags;
		format = base.format;
		quoteChar = base.quoteChar;
	}

	public final BufferRecycler getRecycler() {
		if ((JsonFactory.Feature.USE_THREAD_LOCAL_FOR_BUFFER_RECYCLING.getMask() & this.featureFlags) == 0) {
			// Without the thread-local feature, every call returns a new, unshared recycler.
			return new BufferRecycler();
		}
		// Reuse the recycler cached for this thread, creating and registering one if needed.
		ThreadLocal recyclerRef = RecyclerStore.recyclerRef;
		SoftReference reference = (SoftReference) recyclerRef.get();
		BufferRecycler recycler;
		if (reference == null) {
			recycler = null;
		} else {
			recycler = (BufferRecycler) reference.get();
		}
		// Covers both a thread with no reference yet and a reference the garbage collector has
		// cleared.
		if (recycler == null) {
			recycler = new BufferRecycler();
			ObjectJsonWriter tracker = RecyclerStore.tracker;
			SoftReference newReference;
			if (tracker != null) {
				ReferenceQueue queue = (ReferenceQueue) tracker.queue;
				newReference = new SoftReference<>(recycler, queue);
				ConcurrentHashMap references = (ConcurrentHashMap) tracker.references;
				// The map keeps the soft reference reachable for the tracker; polling the queue
				// afterwards drops entries whose recyclers were already collected, so the map does
				// not keep growing.
				references.put(newReference, Boolean.TRUE);
				while (true) {
					SoftReference cleared = (SoftReference) queue.poll();
					if (cleared == null) {
						break;
					}
					references.remove(cleared);
				}
			} else {
				newReference = new SoftReference<>(recycler);
			}
			recyclerRef.set(newReference);
		}
		return recycler;
	}

	/**
	 * Replaces a deserialized instance with an equivalent newly built one.
	 *
	 * @return Instance to use instead of this deserialized object
	 */
	public Object readResolve() {
		return new ParserConfig(this, this.config);
	}
}
