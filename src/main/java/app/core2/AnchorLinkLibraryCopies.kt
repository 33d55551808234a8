package app.core2

// Library code that the minifier merged into AnchorLink: Joda-Time's formatter builder pieces,
// kotlin-reflect's annotation and constant loaders, Glide's bitmap pool and size strategy, Sentry's
// thread collector, Media3's TS section reader, Firebase Auth's token continuation, Play services'
// task tracker, kotlinx.serialization's class-value cache, ConstraintLayout Compose's anchors and a
// login SDK's token result. They read those libraries' internals, so this file stays out of the
// build; nothing in the project builds these kinds. The members stand as they stood in AnchorLink
// (the class renamed); AnchorLink keeps the app's Retrofit callback (onResponse, onFailure).

import adapter.ResultCall
import anchors.VerticalAnchor
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import apiresult.ApiFailure
import apiresult.ApiResult
import apiresult.ApiSuccess
import auth.AuthException
import binary.KotlinBinaryClass
import cache.CacheEntry
import cache.CachedSerializer
import cache.ClassValueCache
import cache.SerializerCache
import callback.ResultCallback
import checks.Preconditions
import classes.KotlinClassRef
import com.google.android.gms.common.internal.M_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import constraints.ConstraintArray
import constraints.ConstraintContainer
import constraints.ConstraintNumber
import constraints.ConstraintObject
import constraints.ConstraintString
import counting.ReferenceCounter
import descriptors.AnnotationDescriptor
import deserialization.AnnotationDeserializer
import deserialization.Delegate
import diagnostics.Logger
import errors.ServiceException
import extractor.ExtractorOutput
import fields.DateTimeFieldType
import fields.StandardFieldType
import finder.KotlinClassFinder
import format.CharacterLiteral
import format.Composite
import format.DateFormatter
import format.DateParser
import format.FixedNumber
import format.Fraction
import format.InternalParser
import format.InternalPrinter
import format.MatchingParser
import format.PaddedNumber
import format.ParserAdapter
import format.StringLiteral
import format.TextField
import format.UnpaddedNumber
import http.ApiCall
import http.ApiCallback
import http.ApiResponse
import images.ImageLoader
import io.sentry.SentryOptions
import io.sentry.SentryStackTraceFactory
import io.sentry.protocol.SentryStackTrace
import io.sentry.protocol.SentryThread
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import json.ValueSerializer
import json.ValueType
import jsonkeys.TypeKey
import kotlinx.serialization.KSerializer
import loader.AnnotationLoader
import loader.CallableKind
import loader.ClassContainer
import loader.ClassData
import loader.ClassDataSource
import loader.ConstantLoader
import login.LoginRequest
import login.TokenLoginHandler
import metadata.AnnotationProto
import metadata.ArgumentValue
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import metadata.ValueParameterProto
import modules.ModuleDescriptor
import nameres.MetadataVersion
import nameres.NameResolver
import naming.ClassId
import network.NetworkResolver
import okhttp3.Response
import parsing.ParsableBitArray
import parsing.ParsableByteArray
import parsing.TimestampAdjuster
import pmt.PmtReader
import pool.LinkedEntry
import protobuf.ExtendableMessage
import protocol.ExtensionProtocol
import protocontainer.ProtoContainer
import reflection.ReflectClassIds
import reflectutil.ClassFinders
import reflectutil.ClassMapping
import reflectutil.ProtoExtensions
import resolver.DescriptorResolver
import rest.RestClient
import rest.RestResponse
import stream.ByteRequester
import support.GroupedLinkedMap
import support.NotFoundClasses
import tasks.TaskTracker
import timber.log.Timber
import tracks.TrackIdGenerator
import transform.TransformState
import animation.TransformTarget
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TransportStreamExtractor
import types.KotlinType
import types.TypeAttributes
import worker.PendingRequest
import worker.RequestWorker

/**
 * One class serves many roles, and the constructor used decides what first and second hold. Each
 * method casts them to the types its constructor stored, so a call on an instance built another
 * way fails with ClassCastException.
 */
internal class AnchorLinkLibraryCopies(
    val kind: Int,
    var first: Any?,
    var second: Any?
) : OnCompleteListener<Any?>, AnnotationLoader, Continuation<Any?, Any?>, SerializerCache, SectionPayloadReader,
    ByteRequester, ConstantLoader, ClassDataSource, ResultCallback {

    /**
     * The pair is stored in reverse order. The boolean is never read; it only selects this
     * overload.
     */
    constructor(kind: Int, first: Any?, second: Any?, swapped: Boolean) : this(kind, second, first)
    /**
     * The flag is never read; first and second both start as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)
    constructor(delegate: Delegate) : this(18, null, delegate)
    constructor(restClient: RestClient, networkResolver: NetworkResolver) : this(7, restClient, networkResolver)
    constructor(imageLoader: ImageLoader, referenceCounter: ReferenceCounter) : this(6, imageLoader, referenceCounter)
    constructor(kotlinClassFinder: KotlinClassFinder, deserializedDescriptorResolver: DescriptorResolver) :
        this(14, kotlinClassFinder, deserializedDescriptorResolver)
    /**
     * Annotation readers expect the extension protocol in first and the deserializer in second.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: ExtensionProtocol) :
        this(27, protocol, AnnotationDeserializer(module, notFoundClasses))
    /**
     * Options are checked for null before being stored. The primary constructor runs first with
     * second as null.
     */
    constructor(factory: SentryStackTraceFactory, options: SentryOptions?) : this(20, factory, null) {
        Preconditions.requireNonNull(options, "The SentryOptions is required")
        this.second = options
    }
    constructor(target: TransformTarget) : this(24, TransformState(0), target)
    /**
     * The kind picks the default state. Any kind not listed gets the bitmap pool pair: grouped
     * entries in first and per-size counts in second.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            9 -> {
                this.first = HashMap<Any, Any>(64)
                this.second = AtomicReference<Any>()
            }
            24 -> {
                this.first = TransformState(0)
                this.second = null
            }
            26 -> this.first = ArrayList<Any?>()
            29 -> {
                this.first = ConcurrentHashMap<Any, Any>()
                this.second = AtomicInteger(0)
            }
            else -> {
                this.first = GroupedLinkedMap(4)
                this.second = TreeMap<Any, Any>()
            }
        }
    }
    constructor(label: String, callback: Function0<*>) : this(21, label, callback)
    constructor(compute: Function1<*, *>) : this(17, compute, ClassValueCache())
    constructor(context: Context) : this(11, context, null)
    /**
     * Index -2 maps to "start", -1 to "end", 0 to "left" and 1 to "right". Any other index is
     * logged and falls back to "start".
     */
    constructor(anchor: Int, constraintObject: ConstraintObject) : this(1, constraintObject, null) {
        val value = when (anchor) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Logger.error("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        this.second = value
    }
    constructor(type: Class<*>, parameters: ArrayList<*>) : this(2, parameters, type)
    /**
     * The array is 4-byte scratch space holding one program entry of an association section.
     */
    constructor(extractor: TransportStreamExtractor) : this(22, null, extractor) {
        this.first = ParsableBitArray(ByteArray(4), 4, 0, 0.toByte())
    }

    fun addParser(parser: DateParser?) {
        if (parser == null) {
            throw IllegalArgumentException("No parser supplied")
        }
        val parsers = arrayOf<InternalParser?>(parser, null)
        addPrinterParser(null, MatchingParser(parsers))
    }

    /**
     * max is raised to minDigits, so (2, 1) becomes a padded field of width 2. A minDigits of 0 or
     * 1 gives an unpadded field, and (0, 0) throws.
     */
    fun addCountedDigits(fieldType: StandardFieldType?, minDigits: Int, maxDigits: Int) {
        var max: Int = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        } else if (minDigits <= 1) {
            appendBoth(UnpaddedNumber(fieldType, max, true))
        } else {
            appendBoth(PaddedNumber(fieldType, max, true, minDigits))
        }
    }

    fun addNumberField(fieldType: StandardFieldType?) {
        appendBoth(TextField(fieldType, false))
    }

    /**
     * The size must already be in the counts map, or getValue throws. The key is removed when its
     * count reaches zero, so ceilingKey never offers a size that has no bitmaps.
     */
    fun decrementCount(size: Int) {
        (second as TreeMap<Int, Int>).let {
            val count: Int = it.getValue(size)

            if (count == 1) {
                it.remove(size)
            } else {
                it[size] = count - 1
            }
        }
    }

    /**
     * Pool keys are byte counts. For example, 100x100 at ARGB_8888 gives 100 * 100 * 4 = 40000.
     */
    fun getBitmapFromPool(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        var size: Int = width * height * when (config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        // take a larger cached size only if it is at most four times the requested one
        var bestSize: Int? = (second as TreeMap<Int, Int>).ceilingKey(size)
        if (bestSize != null) {
            if (bestSize > size * 4) {
                bestSize = null
            }
            if (bestSize != null) {
                size = bestSize
            }
        }
        val groupedMap = first as GroupedLinkedMap
        val keyToEntry = groupedMap.keyToEntry as HashMap<Int, LinkedEntry>
        var entry = keyToEntry[size]
        if (entry == null) {
            entry = LinkedEntry(size)
            keyToEntry[size] = entry
        }
        // move the entry to the head of the list
        entry.prev.next = entry.next
        entry.next.prev = entry.prev
        val head = groupedMap.head as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        // This takes the most recently added bitmap for the size. With no values list, or an empty
        // one, it returns null and leaves the counts alone.
        val bitmap = entry.values?.removeLastOrNull() as Bitmap?
        if (bitmap != null) {
            decrementCount(size)
            // The pooled bitmap may belong to a larger size key, so it is reconfigured to the
            // requested dimensions before being returned.
            bitmap.reconfigure(width, height, config)
        }
        return bitmap
    }

    /**
     * For example, this builds base + "/settings/abc/1.0/languages.json". A null id or version is
     * inserted as the text "null". Only status 403 throws; every other status is returned.
     */
    suspend fun fetchAvailableLanguages(settingsId: String?, version: String?, headers: Map<String, String>?): RestResponse {
        val url = (second as NetworkResolver).baseUrl() + "/settings/" + settingsId + "/" + version + "/languages.json"
        val response = (first as RestClient).get(url, headers)
        if (response.statusCode == 403) {
            throw ServiceException(
                "Unable to find available languages, please make sure your settingsID and version are correct.",
                null
            )
        }
        return response
    }

    /**
     * An empty map returns null and does not add the current thread. Otherwise the current thread
     * is added to the caller's map if absent.
     */
    fun collectThreadInfos(
        threads: MutableMap<Thread, Array<StackTraceElement>>,
        threadIds: List<Long>?,
        handled: Boolean
    ): ArrayList<SentryThread>? {
        val currentThread = Thread.currentThread()
        if (threads.isNotEmpty()) {
            val result = ArrayList<SentryThread>()
            if (!threads.containsKey(currentThread)) {
                threads.put(currentThread, currentThread.stackTrace)
            }
            for (entry in threads) {
                val thread = entry.key
                // A thread is marked current only when handled is false. It must also be the
                // calling thread or appear in threadIds.
                val isCurrent = (thread == currentThread && !handled) ||
                        (threadIds != null && threadIds.contains(thread.id) && !handled)

                val sentryThread = SentryThread()
                sentryThread.setName(thread.name)
                sentryThread.setPriority(thread.priority)
                sentryThread.setId(thread.id)
                sentryThread.setDaemon(thread.isDaemon)
                sentryThread.setState(thread.state.name)
                sentryThread.setCurrent(isCurrent)
                val frames = (first as SentryStackTraceFactory).getStackFrames(entry.value, false)
                // A stack trace is attached only when the options enable it and at least one frame
                // was produced.
                if ((second as SentryOptions).isAttachStacktrace && frames != null && frames.isNotEmpty()) {
                    val stackTrace = SentryStackTrace(frames)
                    stackTrace.setSnapshot(true)
                    sentryThread.setStacktrace(stackTrace)
                }
                result.add(sentryThread)
            }
            return result
        }
        return null
    }

    /**
     * The built format is cached in second. appendBoth and addPrinterParser reset it to null, so
     * it is rebuilt after any change.
     */
    fun lazyFormat(): Any {
        var format = this.second
        if (format == null) {
            val elements = first as ArrayList<Any?>
            // A single printer/parser pair collapses to one object when both slots match or the
            // parser is null. A lone parser is used when the printer is null. Everything else
            // becomes a Composite over the whole list.
            if (elements.size == 2) {
                val printer = elements[0]
                val parser = elements[1]
                if (printer != null) {
                    if (printer === parser || parser == null) {
                        format = printer
                    }
                } else {
                    format = parser
                }
            }
            if (format == null) {
                format = Composite(elements)
            }
            this.second = format
        }
        return format
    }

    /**
     * A lock-free read comes first; the lock only guards creating a new id. Ids come from the
     * counter, starting at 0 for kind 29, and a name keeps the same id once assigned.
     */
    fun getOrComputeInt(keyQualifiedName: String): Int {
        val idPerType = first as ConcurrentHashMap<String, Int>
        val compute: (String) -> Int = { (second as AtomicInteger).getAndIncrement() }
        val existing = idPerType[keyQualifiedName]
        if (existing != null) {
            return existing
        }
        return synchronized(idPerType) {
            val cached = idPerType[keyQualifiedName]
            if (cached != null) {
                cached
            } else {
                val value = compute(keyQualifiedName)
                idPerType.putIfAbsent(keyQualifiedName, value)
                value
            }
        }
    }

    fun getTarget(state: TransformState): Any? {
        return second as TransformTarget?
    }

    fun updateAndGet(
        left: Float,
        top: Float,
        right: Any?,
        bottom: Any?,
        translationX: Float,
        translationY: Float,
        rotation: Float
    ): Any? {
        val transformState = first as TransformState
        transformState.left = left
        transformState.top = top
        transformState.right = right
        transformState.bottom = bottom
        transformState.translationX = translationX
        transformState.translationY = translationY
        transformState.rotation = rotation

        return getTarget(transformState)
    }

    fun writeAnchorContent(proto: AnnotationProto, nameResolver: NameResolver): AnnotationDescriptor {
        return (second as AnnotationDeserializer).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * The new entry is linked just before head, at the tail. Each added bitmap adds one to the
     * count for its size, and getBitmapFromPool takes it back off.
     */
    fun putBitmap(bitmap: Bitmap) {
        val size = io.sentry.config.a_2.m(bitmap)
        val groupedMap = first as GroupedLinkedMap
        val keyToEntry = groupedMap.keyToEntry as HashMap<Int, LinkedEntry>
        var entry = keyToEntry[size]
        if (entry == null) {
            val created = LinkedEntry(size)
            created.next = created
            created.prev = created.prev
            // link the new entry at the tail of the list
            val head = groupedMap.head as LinkedEntry
            created.prev = head.prev
            created.next = head
            head.prev = created
            created.prev.next = created
            keyToEntry[size] = created
            entry = created
        }
        var values = entry.values
        if (values == null) {
            values = ArrayList()
            entry.values = values
        }
        values.add(bitmap)

        val sizes = (second as TreeMap<Int, Int>)
        val count = sizes[size]
        sizes[size] = if (count != null) 1 + count else 1
    }

    /**
     * A Composite counts as a printer or parser only when its matching list is non-null. With
     * neither, this throws.
     */
    fun toFormatter(): DateFormatter {
        val f = lazyFormat()
        val printer: InternalPrinter? = if (f is InternalPrinter && (f !is Composite || f.printers != null)) f else null
        val parser: InternalParser? = if (f is InternalParser && (f !is Composite || f.parsers != null)) f else null
        if (printer == null && parser == null) {
            throw UnsupportedOperationException("Both printing and parsing not supported")
        }
        return DateFormatter(printer, parser)
    }

    fun buildParser(): DateParser {
        val f: Any = lazyFormat()
        return if (f is InternalParser && (f !is Composite || f.parsers != null)) {
            DateParser.of(f)
        } else {
            throw UnsupportedOperationException("Parsing is not supported")
        }
    }

    /**
     * Lookups lock on this, like the other registry accesses.
     */
    fun findRegistrationByKey(type: ValueType?): ValueSerializer? {
        synchronized(this) {
            return (first as HashMap<Any, ValueSerializer>)[TypeKey(
                type
            )]
        }
    }

    fun findRegistrationByClass(type: Class<*>?): ValueSerializer? {
        synchronized(this) {
            return (first as HashMap<Any, ValueSerializer>)[TypeKey(
                type,
                false
            )]
        }
    }

    /**
     * A missing extension yields an empty list, not null.
     */
    override fun readPropertyAnnotationList(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
        val annotations = proto.getExtension((first as ExtensionProtocol).typeParameterAnnotation) as List<AnnotationProto>?
            ?: emptyList()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (annotation in annotations) {
                add(writeAnchorContent(annotation, nameResolver))
            }
        }
    }

    /**
     * When the worker is async and this call comes from a thread other than its owner, the request
     * is queued and runs later. Otherwise it is forwarded at once.
     */
    override fun requestBytes(requestedNumBytes: Long) {
        val worker = second as RequestWorker
        if (worker.ownerThread !== Thread.currentThread() && worker.isAsync) {
            val request = PendingRequest(this, requestedNumBytes)
            worker.queue.post(request)
            return
        }
        (first as ByteRequester).requestBytes(requestedNumBytes)
    }

    override fun ignoreSection(timestampAdjuster: TimestampAdjuster?, output: ExtractorOutput?, idGenerator: TrackIdGenerator?) {
    }

    /**
     * Each table is read as an MPEG-TS program association section with table id 0; any other
     * table id leaves the readers unchanged. The seven skipped bytes are the rest of the section
     * header. Each remaining program entry is 4 bytes: a 16-bit program number, 3 reserved bits
     * and a 13-bit PID.
     */
    override fun parseTableSection(sectionData: ParsableByteArray) {
        if (sectionData.readUnsignedByte() == 0) {
            sectionData.skipBytes(7)
            val programCount = sectionData.bytesLeft() / 4
            var i = 0
            var extractor: TransportStreamExtractor = second as TransportStreamExtractor
            while (true) {
                extractor = second as TransportStreamExtractor
                if (i >= programCount) {
                    break
                }
                val scratch = first as ParsableBitArray
                sectionData.readBytes(0, 4, scratch.data)
                scratch.setPosition(0)
                val programNumber = scratch.readBits(16)
                scratch.skipBits(3)
                // Program number 0 carries no PMT PID here, so its 13 bits are skipped. Every
                // other entry whose PID has no reader yet registers a PMT section reader under
                // its PID and adds one to remainingPmts.
                if (programNumber == 0) {
                    scratch.skipBits(13)
                } else {
                    val pmtPid = scratch.readBits(13)
                    if (extractor.payloadReaders.get(pmtPid) == null) {
                        extractor.payloadReaders.put(pmtPid, SectionReader(PmtReader(extractor, pmtPid)))
                        extractor.remainingPmts++
                    }
                }
                i++
            }
            // The reader registered under PID 0 is dropped after this table unless the extractor
            // mode is 2.
            if (extractor.mode != 2) {
                extractor.payloadReaders.remove(0)
            }
        }
    }

    override fun dispatchRequest(bundle: Bundle?, error: AuthException?) {
        val handler = first as TokenLoginHandler
        val request = second as LoginRequest
        handler.onTokenResult(request, bundle, error)
    }

    override fun readMemberAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<AnnotationDescriptor> {
        val annotations = proto.getExtension((first as ExtensionProtocol).enumEntryAnnotation) as List<AnnotationProto>?
            ?: emptyList()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (element in annotations) {
                add(writeAnchorContent(element, container.nameResolver as NameResolver))
            }
        }
    }

    /**
     * With no compile-time value extension, this returns null.
     */
    override fun loadConstantValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        val constantValue = ProtoExtensions.getExtensionOrNull(proto, (first as ExtensionProtocol).compileTimeValue) as ArgumentValue?
            ?: return null
        return (second as AnnotationDeserializer).resolveValue(expectedType, constantValue, container.nameResolver as NameResolver)
    }

    override fun readPropertyAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationDescriptor> {
        val annotations = emptyList<AnnotationProto>()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (element in annotations) {
                add(writeAnchorContent(element, container.nameResolver as NameResolver))
            }
        }
    }

    override fun readTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
        val annotations = proto.getExtension((first as ExtensionProtocol).typeAnnotation) as List<AnnotationProto>?
            ?: emptyList()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (annotation in annotations) {
                add(writeAnchorContent(annotation, nameResolver))
            }
        }
    }

    override fun readReceiverAnnotations(container: ProtoContainer, proto: ExtendableMessage, kind: CallableKind): List<AnnotationDescriptor> {
        // This only checks the message and kind. Property protos are accepted for kind ordinals 1
        // to 3, and the result is always an empty list.
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = kind.ordinal
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kind")
            }
        }
        val annotations = emptyList<AnnotationProto>()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (element in annotations) {
                add(writeAnchorContent(element, container.nameResolver as NameResolver))
            }
        }
    }

    /**
     * One cache entry is kept per Java class. The factory result is wrapped even when it is null,
     * so the stored entry itself is never null.
     */
    override fun getSerializer(key: KotlinClassRef): KSerializer<*>? {
        val entry = (second as ClassValueCache).get(ClassMapping.javaClassOf(key)) as CacheEntry
        val cached = entry.reference.get()
        return ((cached ?: entry.getOrSet {
            CachedSerializer((first as (KotlinClassRef) -> KSerializer<*>?).invoke(key))
        }) as CachedSerializer).serializer
    }

    override fun readBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationDescriptor> {
        val annotations = emptyList<AnnotationProto>()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (element in annotations) {
                add(writeAnchorContent(element, container.nameResolver as NameResolver))
            }
        }
    }

    override fun readValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: ExtendableMessage,
        kind: CallableKind,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<AnnotationDescriptor> {
        val annotations = proto.getExtension((first as ExtensionProtocol).parameterAnnotation) as List<AnnotationProto>?
            ?: emptyList()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (annotation in annotations) {
                add(writeAnchorContent(annotation, container.nameResolver as NameResolver))
            }
        }
    }

    override fun loadDefaultConstant(
        container: ProtoContainer,
        proto: PropertyProto,
        expectedType: KotlinType
    ): Any? = null

    /**
     * For property protos, ordinal 1 reads property annotations, 2 getter annotations and 3 setter
     * annotations. A missing extension yields an empty list.
     */
    override fun readCallableAnnotations(
        container: ProtoContainer,
        proto: ExtendableMessage,
        kind: CallableKind
    ): List<AnnotationDescriptor> {
        val extensions = first as ExtensionProtocol
        val annotations = when {
            proto is ConstructorProto -> proto.getExtension(extensions.constructorAnnotation) as List<AnnotationProto>?
            proto is FunctionProto -> proto.getExtension(extensions.functionAnnotation) as List<AnnotationProto>?
            proto is PropertyProto -> {
                when (kind.ordinal) {
                    1 -> proto.getExtension(extensions.propertyAnnotation) as List<AnnotationProto>?
                    2 -> proto.getExtension(extensions.propertyGetterAnnotation) as List<AnnotationProto>?
                    3 -> proto.getExtension(extensions.propertySetterAnnotation) as List<AnnotationProto>?
                    else -> throw IllegalStateException("Unsupported callable kind with property proto")
                }
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        } ?: emptyList()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (element in annotations) {
                add(writeAnchorContent(element, container.nameResolver as NameResolver))
            }
        }
    }

    /**
     * The source is removed from the tracker under its lock whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = first as TaskTracker
        val source = second as TaskCompletionSource<*>
        synchronized(tracker.lock) {
            tracker.pendingSources.remove(source)
        }
    }


    override fun readEnumEntryAnnotations(container: ClassContainer): ArrayList<AnnotationDescriptor> {
        val annotations = container.classProto.getExtension((first as ExtensionProtocol).classAnnotation) as List<AnnotationProto>?
            ?: emptyList()
        return ArrayList<AnnotationDescriptor>(annotations.size).apply {
            for (element in annotations) {
                add(writeAnchorContent(element, container.nameResolver as NameResolver))
            }
        }
    }

    fun applyFormatter(formatter: DateFormatter?) {
        if (formatter == null) {
            throw IllegalArgumentException("No formatter supplied")
        }
        addPrinterParser(formatter.printer, formatter.parser)
    }

    /**
     * A single parser is added directly. Every entry but the last must be non-null, while the last
     * is stored as it is. An empty array fails on the index read at position 0.
     */
    fun addParsers(parsers: Array<DateParser?>) {
        val count = parsers.size
        var i = 0
        if (count == 1) {
            val parser = parsers[0] ?: throw IllegalArgumentException("No parser supplied")
            addPrinterParser(null, parser)
            return
        }
        val internalParsers = arrayOfNulls<InternalParser>(count)
        while (i < count - 1) {
            val source = parsers[i]
            var parser: InternalParser? = source
            if (parser == null) {
                parser = if (source == null) null else ParserAdapter(source)
            }
            internalParsers[i] = parser
            if (parser == null) {
                throw IllegalArgumentException("Incomplete parser array")
            }
            i++
        }
        val source = parsers[i]
        var parser: InternalParser? = source
        if (parser == null) {
            parser = if (source == null) null else ParserAdapter(source)
        }
        internalParsers[i] = parser
        addPrinterParser(null, MatchingParser(internalParsers))
    }

    /**
     * The element is added twice because the list holds printer/parser pairs and this element
     * fills both slots.
     */
    fun appendBoth(element: Any?) {
        this.second = null
        val both = first as ArrayList<in Any?>
        both.add(element)
        both.add(element)
    }

    /**
     * Entries are always added two at a time, so even indexes hold printers and odd indexes hold
     * parsers.
     */
    fun addPrinterParser(printer: InternalPrinter?, parser: InternalParser?) {
        this.second = null
        val both = first as ArrayList<in Any?>
        both.add(printer)
        both.add(parser)
    }

    /**
     * task.result throws when the task failed, so this step continues only with a completed token.
     */
    override fun then(task: Task<Any?>): Any? {
        val tokenResult: GetTokenResult = task.result as GetTokenResult
        val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance((second as FirebaseUser).zza())
        val accessToken = tokenResult.token
        M_2.h(accessToken)
        return firebaseAuth.zza(
            first as ActionCodeSettings,
            accessToken
        )
    }

    /**
     * Kind 0 reports an error when second is set. Kind 3 prints the bitmap pool state.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> if (second != null) {
                "Result{isError=true, error=\"" + (second as Throwable?) + "\"}"
            } else {
                "Result{isError=false, response=" + first + "}"
            }
            3 -> "SizeStrategy: entries=" + first + ", sizes=" + (second as TreeMap<*, *>)
            else -> super.toString()
        }
    }

    /**
     * The rules match addCountedDigits, except that a null field type is rejected first.
     */
    fun addFieldNumber(fieldType: DateTimeFieldType?, minDigits: Int, maxDigits: Int) {
        var max: Int = maxDigits
        if (fieldType == null) {
            throw IllegalArgumentException("Field type must not be null")
        }
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        } else if (minDigits <= 1) {
            appendBoth(UnpaddedNumber(fieldType, max, false))
        } else {
            appendBoth(PaddedNumber(fieldType, max, false, minDigits))
        }
    }

    /**
     * The digit count is used as both the maximum and the padding width, giving a fixed-width
     * field.
     */
    fun addDigitSequence(fieldType: StandardFieldType?, digits: Int) {
        if (digits <= 0) {
            throw IllegalArgumentException(io.sentry.d_2.e(digits, "Illegal number of digits: "))
        }
        appendBoth(FixedNumber(fieldType, digits, false, digits))
    }

    /**
     * Returns null when no Kotlin class is found for the id.
     */
    fun findClassDescriptor(classId: ClassId): ClassData? {
        val resolver = second as DescriptorResolver
        resolver.components().configuration
        val version = MetadataVersion.INSTANCE
        val kotlinClass: KotlinBinaryClass = ClassFinders.findKotlinClass(first as KotlinClassFinder, classId, version)
            ?: return null
        ReflectClassIds.classIdOf(kotlinClass.klass) == classId
        return resolver.resolveClass(kotlinClass)
    }

    /**
     * After max is raised to minDigits, minDigits 0 is allowed but max must stay above 0.
     */
    fun addRange(fieldType: StandardFieldType?, minDigits: Int, maxDigits: Int) {
        var max: Int = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        }
        appendBoth(Fraction(fieldType, minDigits, max))
    }

    fun addChar(c: Char) {
        appendBoth(CharacterLiteral(c))
    }

    /**
     * An empty literal adds nothing, and a single character uses the character form.
     */
    fun addLiteral(literal: String) {
        val length = literal.length
        if (length != 0) {
            if (length != 1) {
                appendBoth(StringLiteral(literal))
            } else {
                appendBoth(CharacterLiteral(literal[0]))
            }
        }
    }

    companion object {
        @JvmStatic
        fun createAttributes(attributes: List<*>): TypeAttributes {
            if (attributes.isEmpty()) {
                return TypeAttributes.EMPTY
            }
            return TypeAttributes(attributes)
        }

        @JvmStatic
        fun regionMatches(offset: Int, text: String, search: String): Boolean {
            val length = search.length
            if (text.length - offset >= length) {
                for (i in 0 until length) {
                    if (text[offset + i] != search[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun regionMatchesIgnoreCase(offset: Int, text: String, search: String): Boolean {
            val length = search.length
            if (text.length - offset >= length) {
                for (i in 0 until length) {
                    val textChar = text[offset + i]
                    val searchChar = search[i]
                    if (textChar != searchChar) {
                        val textUpper = Character.toUpperCase(textChar)
                        val searchUpper = Character.toUpperCase(searchChar)
                        if (textUpper != searchUpper &&
                            Character.toLowerCase(textUpper) != Character.toLowerCase(searchUpper)
                        ) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun addVerticalAnchor(link: AnchorLink, anchor: VerticalAnchor) {
            val margin = 0f
            val goneMargin = 0f
            val anchorName = when (anchor.index) {
                -2 -> "start"
                -1 -> "end"
                0 -> "left"
                1 -> "right"
                else -> {
                    Logger.error("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                    "start"
                }
            }
            val array: ConstraintContainer = ConstraintArray(CharArray(0))
            array.add(ConstraintString.from(anchor.id.toString()))
            array.add(ConstraintString.from(anchorName))
            array.add(ConstraintNumber(margin))
            array.add(ConstraintNumber(goneMargin))
            (link.first as ConstraintObject).put(link.second as String, array)
        }
    }
}
