// Copies of the members that the minifier merged into CompositeHandler from library code: Play
// services' messenger IPC client, Gson's response body converter, Glide's grouped bitmap pool,
// decode callbacks and handler post, the emoji compat span builder, kotlinx.serialization's
// serializer cache, Sentry's properties loader and envelope endpoint, jsoup's fragment parser,
// Firebase Installations' listener handle and the other library constructors and kinds (with the
// toString cases). Nothing in the project constructs these kinds; this file stays out of the
// build. The members are kept as they stood in CompositeHandler; its MoEngage (batches, shared
// preferences and database migration), Usercentrics and Insider members stay in
// CompositeHandler.kt.

package shared

import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import appinfo.AppMetaProvider
import attribution.SourceUtils
import attributelog.AttributeCacheLogMessage
import batching.BatchLogMessage
import batching.BatchNumberMessage
import batching.BatchSizeMessage
import batching.ModuleKeyMapper
import batchlog.ResultLogMessage
import checks.Preconditions
import codec.DefaultCodec
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.internal.FidListener
import com.google.firebase.installations.internal.FidListenerHandle
import com.google.gson.H_2
import com.google.gson.t_2
import com.moengage.core.internal.data.reports.DataSyncJob
import com.moengage.core.internal.push.PushManager
import com.pelteno.insider.SessionPayloadJobService
import com.pelteno.insider.z_2
import common.MessengerCompatProxy
import common.QueryParams
import component.Endpoint
import consentlogging.ConsentLogger
import contract.Columns
import conversion.BodyConverter
import corehelpers.CoreHelpers
import coreutil.JsonEncoding
import coreutil.Logger
import database.DbAdapter
import decoding.BufferedImageStream
import decoding.DecodeCallbacks
import display.Presentable
import dom.DomNode
import dom.HtmlElement
import dom.HtmlForm
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiSpannable
import emoji.GlyphSpan
import encryption.EncryptedStorageManager
import entities.BatchEntity
import entities.DataPointEntity
import helpers.Channel
import helpers.Mappers
import helpers.MarshallerPair
import htmlparse.BuilderState
import htmlparse.HtmlBuilder
import htmlparse.LexerState
import identity.SdkIdentifiers
import integration.IntegrationsJson
import io.sentry.I0_2
import io.sentry.R1_2
import io.sentry.internal.debugmeta.c_2
import items.Item
import jsonstream.JsonTokenReader
import keyvalue.DeviceStorage
import keyvalue.KeyValueStorage
import kotlin.collections.CollectionsKt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import listeners.Event
import app.logging.LogUtils
import marshalling.EntityMarshaller
import migrationlog.MigrationLogMessage
import model.Descriptor
import model.Descriptors
import okhttp3.ResponseBody
import optionalmodule.OptionalModuleHandler
import optionalmodule.OptionalModuleLogMessage
import options.OptionSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.ErrorCollector
import parts.InputPart
import parts.OutputPart
import pool.BitmapPool
import pool.PoolEntry
import pool.PoolKey
import prefs.DevicePreferences
import prefslog.StateLogMessage
import prefsmigration.PrefsLogMessage
import prefsmigration.PrefsStorage
import prefstate.SharedPrefState
import provider.CoreInstanceProvider
import registry.KeyExtractor
import registry.Registry
import reports.BatchMeta
import reports.BatchResult
import reports.ModuleBatchMeta
import resolver.NetworkResolver
import rest.RestClient
import sdk.ModuleInfo
import sdk.model.SdkInstance
import serialcache.CacheEntry
import serialcache.SerializerCache
import serialcache.TypeKey
import session.UserSession
import storage.PreferenceHolder
import streams.ExceptionCatchingStream
import collection.CompactMap
import tasks.HandlerTask
import tasks.ReportBatch
import text.Sizes
import timeutil.DateFormats
import util.CoreUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.math.BigDecimal
import java.net.MalformedURLException
import java.net.URI
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.Objects
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * One class plays many unrelated roles, chosen by kind. Every method casts first and second to the
 * types its constructor stored. Calling a method on an instance built for a different kind fails
 * with ClassCastException.
 */
class CompositeHandler : Registry, BodyConverter, z_2, SerializerCache, DecodeCallbacks, EmojiCallback,
    FidListenerHandle {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * The binder is wrapped as a plain Messenger or as the compat proxy, depending on its
     * interface descriptor. Exactly one of first and second is non-null. Any other descriptor is
     * logged and rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 2
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                LogUtils.warn("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            second = MessengerCompatProxy(binder)
            first = null
        }
    }

    /**
     * Kinds 16 and 25 need specific container types. Kind 16 needs a sentinel PoolEntry and an
     * entry map; kind 25 needs an atomic reference and a compact map. Kind 24 leaves both fields
     * null. Every other kind gets two empty HashMaps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                first = PoolEntry(null)
                second = HashMap<Any?, Any?>()
            }
            24 -> {
            }
            25 -> {
                first = AtomicReference<Any?>()
                second = CompactMap(0)
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(source: c_2) {
        kind = 1
        first = source.b as BigDecimal
        second = source.c as Currency
    }

    /**
     * A URL that cannot be parsed is rethrown as IllegalArgumentException, keeping the original
     * cause.
     */
    constructor(url: String, headers: HashMap<*, *>) {
        kind = 19
        Preconditions.requireNonNull(url, "url is required")
        try {
            first = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        second = headers
    }

    constructor(builder: HtmlBuilder) {
        kind = 29
        first = builder
        second = ErrorCollector(0, 1)
    }

    constructor(endpoint: Endpoint, input: InputPart, output: OutputPart) {
        kind = 5
        val channel = Channel(input, output, DefaultCodec())
        first = endpoint
        second = channel
    }

    constructor(keyExtractor: KeyExtractor) {
        kind = 4
        first = ConcurrentHashMap<Any, Any>()
        second = keyExtractor
    }

    constructor(compute: (KClass<*>, ArrayList<KType>) -> Any?) {
        kind = 17
        first = compute
        second = ConcurrentHashMap<Class<*>, Any>()
    }

    constructor(options: OptionSet) {
        kind = 18
        second = options
    }

    constructor(descriptor: Descriptor, values: IntArray) {
        kind = 6
        first = Descriptors.normalize(descriptor)
        second = values
    }

    override fun lookup(key: KClass<*>, types: ArrayList<KType>): Result<KSerializer<*>?> {
        val cache = second as ConcurrentHashMap<Class<*>, Any>
        // The cache is keyed first by class, then by the list of type arguments wrapped in
        // TypeKey. Failures are stored as Result values too, so a serializer that cannot be built
        // is not computed again for the same key.
        val entry = cache.getOrPut(key.java) { CacheEntry() } as CacheEntry
        val wrappedTypes = types.map { TypeKey(it) }
        return entry.serializers.getOrPut(wrappedTypes) {
            runCatching {
                @Suppress("UNCHECKED_CAST")
                (first as (KClass<*>, ArrayList<KType>) -> Any?).invoke(key, types) as KSerializer<*>?
            }
        }
    }

    override fun onObtainBounds() {
        val stream = first as BufferedImageStream
        // Raising the mark limit to the buffer size lets the stream be reset after the bounds are
        // read. The stream's own lock guards the change.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun getResult(): Any? {
        return first as EmojiSpannable?
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val reader = body.charStream()
        val jsonReader = JsonTokenReader(reader)
        jsonReader.setStrictness(2)
        val result: Any?
        try {
            result = (second as H_2<*>).read(jsonReader)
            // Token code 10 is taken as end of document. Content left after the first value is
            // rejected, not silently ignored.
            if (jsonReader.peek() != 10) {
                throw t_2("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    override fun handleEmoji(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Glyphs with bit 4 set in cacheFlags are skipped. Returning true still lets processing go
        // on to later glyphs.
        if ((glyph.cacheFlags and 4) > 0) {
            return true
        }
        // The Spannable wrapper is created lazily on the first glyph that needs a span. Text that
        // is already Spannable is used as is; other text is copied into a SpannableString.
        if ((first as EmojiSpannable?) == null) {
            first = EmojiSpannable(if (text is Spannable) text else SpannableString(text))
        }
        val span = GlyphSpan(glyph)
        (first as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Items with equal keys replace each other. The last item registered wins.
     */
    fun register(item: Item) {
        (first as ConcurrentHashMap<Any, Any>).put((second as KeyExtractor).keyOf(item), item)
    }

    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
        // The decoded bitmap is returned to the pool before the stream's exception is rethrown, so
        // a failed decode does not take a pooled bitmap out of use.
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    fun post(event: Event) {
        val task = HandlerTask(this, event, 0)
        (first as Handler).post(task)
    }

    /**
     * The pool is a circular doubly linked list with a sentinel head in first, plus a key-to-entry
     * map in second. get moves the entry right after the head, making it the most recently used,
     * and pops the last value added for the key. It returns null when that key has no values. A
     * key that already has an entry is handed back through offer(), because the entry keeps its
     * own key.
     */
    fun get(key: PoolKey): Any? {
        val entries = second as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entries[key] = entry
        } else {
            key.offer()
        }
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = first as PoolEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size = if (values != null) values.size else 0
        if (size > 0) {
            val current = entry.values!!
            size--
            return current.removeAt(size)
        }
        return null
    }

    /**
     * It returns null if the path is not a readable regular file, or if reading fails. A read
     * failure is also reported through the logger in second.
     */
    fun loadProperties(): Properties? {
        val path = first as String
        try {
            val file = File(path)
            if (file.isFile && file.canRead()) {
                val properties: Properties
                BufferedInputStream(FileInputStream(file)).use { stream ->
                    properties = Properties()
                    properties.load(stream)
                }
                return properties
            }
            return null
        } catch (e: IOException) {
            (second as I0_2).d(R1_2.ERROR, e, "Failed to load Sentry configuration from file: %s", path)
            return null
        }
    }

    /**
     * The builder is reset and set up for fragment parsing. When a context element is given, the
     * tokenizer starts in the state that element's content needs. For example, textarea and title
     * content is tokenized as RCDATA, and script content as script data.
     */
    fun parseFragment(html: String, context: HtmlElement?, baseUri: String): List<*> {
        val builder = first as HtmlBuilder
        builder.state = BuilderState.Initial
        builder.initialise(StringReader(html), baseUri, this)
        builder.contextElement = context
        builder.fragmentParsing = true
        var root: HtmlElement? = null
        if (context != null) {
            if (context.ownerDocument() != null) {
                builder.document.quirksMode = context.ownerDocument().quirksMode
            }
            val contextName = context.tag.normalName
            when (contextName) {
                "template" -> {
                    builder.tokeniser.transition(LexerState.Data)
                    builder.pushTemplateMode(BuilderState.InTemplate)
                }
                "iframe", "xml", "style", "noframes", "noembed" -> builder.tokeniser.transition(LexerState.Rawtext)
                "textarea", "title" -> builder.tokeniser.transition(LexerState.Rcdata)
                "script" -> builder.tokeniser.transition(LexerState.ScriptData)
                "noscript" -> builder.tokeniser.transition(LexerState.Data)
                "plaintext" -> builder.tokeniser.transition(LexerState.PLAINTEXT)
                else -> builder.tokeniser.transition(LexerState.Data)
            }
            // A synthetic root with the context's tag receives the parsed nodes. Its children
            // become the returned fragment, so the context element itself is never changed.
            root = HtmlElement(builder.tagFor(contextName, builder.settings), baseUri, null)
            builder.document.appendChild(root)
            builder.stack.add(root)
            builder.resetInsertionMode()
            // The nearest enclosing form among the context's ancestors becomes the form element,
            // so form controls in the fragment attach to it.
            var node: DomNode? = context
            while (node != null) {
                if (node is HtmlForm) {
                    builder.formElement = node
                    break
                }
                node = node.parentNode as HtmlElement?
            }
        }
        builder.runParser()
        if (context != null) {
            // Any nodes the parser placed beside the root, rather than inside it, are moved under
            // the root. This way they are part of the returned list.
            val parent = root!!.parentNode
            val siblings: List<*>
            if (parent == null) {
                siblings = Collections.EMPTY_LIST
            } else {
                val children = parent.ensureChildNodes()
                val others = ArrayList<Any?>(children.size - 1)
                @Suppress("UNCHECKED_CAST")
                for (child in children as List<DomNode>) {
                    if (child !== root) {
                        others.add(child)
                    }
                }
                siblings = others
            }
            if (!siblings.isEmpty()) {
                root.addChildren(siblings)
            }
            return root.childNodes()
        }
        return builder.document.childNodes()
    }

    /**
     * A new key is linked just before the head, at the least recently used end. It is not moved to
     * the front as get does. Values for a key build up in a list and are taken back last in, first
     * out.
     */
    fun put(key: PoolKey, value: Any?) {
        val entries = second as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entry.prev = entry
            val head = first as PoolEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    /**
     * Starting at the least recently used end, this returns the first value it can remove. Entries
     * found empty along the way are unlinked, dropped from the map, and their keys handed back
     * through offer(). It returns null only when every entry is empty.
     */
    fun removeLast(): Any? {
        val head = first as PoolEntry
        var last = head.prev
        while (true) {
            val reachedHead = last == head
            var removed: Any? = null
            if (reachedHead) {
                return null
            }
            val values = last.values
            var size = if (values != null) values.size else 0
            if (size > 0) {
                val current = last.values!!
                size--
                removed = current.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val entries = second as HashMap<Any?, Any?>
            val key = last.key
            entries.remove(key)
            key!!.offer()
            last = last.prev
        }
    }

    /**
     * The output lists each key with its value count, for example "GroupedLinkedMap( {k1:2},
     * {k2:0} )". The trailing ", " after the last entry is removed.
     */
    override fun toString(): String {
        when (kind) {
            0 -> return (first as Presentable).toString()
            16 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = first as PoolEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The listener is removed while holding the installations object's lock, the same object that
     * owns the listener set.
     */
    override fun unregister() {
        synchronized(second as FirebaseInstallations) {
            (second as FirebaseInstallations).fidListeners.remove(first as FidListener)
        }
    }
}
