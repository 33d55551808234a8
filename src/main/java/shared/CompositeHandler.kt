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

    constructor(defaultKeyValueStorage: KeyValueStorage, usercentricsKeyValueStorage: KeyValueStorage) {
        kind = 10
        first = defaultKeyValueStorage
        second = usercentricsKeyValueStorage
    }

    constructor(restClient: RestClient, networkResolver: NetworkResolver) {
        kind = 22
        first = restClient
        second = networkResolver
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

    constructor(logger: ConsentLogger, deviceStorage: DeviceStorage) {
        kind = 12
        first = logger
        second = deviceStorage
    }

    constructor(jobParameters: JobParameters, jobCompleteListener: DataSyncJob) {
        kind = 11
        first = jobParameters
        second = jobCompleteListener
    }

    constructor(builder: HtmlBuilder) {
        kind = 29
        first = builder
        second = ErrorCollector(0, 1)
    }

    constructor(context: Context, sdkInstance: SdkInstance) {
        kind = 26
        first = context
        second = sdkInstance
    }

    constructor(endpoint: Endpoint, input: InputPart, output: OutputPart) {
        kind = 5
        val channel = Channel(input, output, DefaultCodec())
        first = endpoint
        second = channel
    }

    /**
     * Preferences are opened on the application context with mode 0 (private). The editor kept in
     * first is never committed here.
     */
    constructor(context: Context, value: String, preferencesName: String) {
        kind = 23
        second = value
        first = context.applicationContext.getSharedPreferences(preferencesName, 0).edit()
    }

    constructor(keyExtractor: KeyExtractor) {
        kind = 4
        first = ConcurrentHashMap<Any, Any>()
        second = keyExtractor
    }

    constructor(sdkInstance: SdkInstance) {
        kind = 3
        first = sdkInstance
        second = Any()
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

    override fun a() {
        (second as SessionPayloadJobService).a(first as JobParameters)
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

    fun createAndSaveBatches(context: Context, session: UserSession?) {
        // The second field is a private lock object created in the constructor that takes only an
        // SdkInstance. It keeps two callers from batching the same data points at the same time.
        synchronized(second!!) {
            val sdkInstance = first as SdkInstance
            try {
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 2), 7)
                val repository = CoreInstanceProvider.getRepository(sdkInstance, context)
                val devicePreferences = repository.localRepository.getDevicePreferences()
                val deviceAddFailed = !repository.localRepository.isDeviceAddSuccessful()
                val identifiers = repository.localRepository.getIdentifiers()
                // Each pass takes the current data points, builds at most one batch from them, and
                // repeats until the store is empty or a write or delete fails.
                while (true) {
                    val dataPoints = repository.localRepository.getDataPoints()
                    if (dataPoints.isEmpty()) {
                        return
                    }
                    var lastBatchNumber = (repository.localRepository.preferences as PreferenceHolder).store
                        .getLong("events_batch_number", 0L)
                    // The stored counter wraps back to zero at Long.MAX_VALUE, so adding one below
                    // can never overflow. Batch numbers therefore restart at 1.
                    if (lastBatchNumber == Long.MAX_VALUE) {
                        lastBatchNumber = 0L
                    }
                    val batchNumber = lastBatchNumber + 1L
                    Logger.log(sdkInstance.logger, 0, null, null, BatchNumberMessage(this, batchNumber, 0), 7)
                    val appVersionChanged =
                        AppMetaProvider.getAppMeta(context).versionCode != repository.localRepository.getSyncedAppVersion()
                    val integrations = CoreInstanceProvider.getCache(sdkInstance).integrations
                    val moduleBatchMeta: ModuleBatchMeta?
                    if (appVersionChanged) {
                        val modules = CoreUtils.getIntegratedModules()
                        val syncedVersion = repository.localRepository.getSyncedAppVersion()
                        val appMeta = AppMetaProvider.getAppMeta(context)
                        moduleBatchMeta = ModuleBatchMeta(modules, syncedVersion, appMeta)
                    } else {
                        moduleBatchMeta = null
                    }
                    val result = createBatch(
                        session, devicePreferences, deviceAddFailed, identifiers, integrations, dataPoints,
                        batchNumber, moduleBatchMeta
                    )
                    // Oversized points are deleted before anything else, and no batch is written
                    // in this pass. The loop then reads the data points again, so the next pass
                    // works without them.
                    if (!result.oversized.isEmpty()) {
                        Logger.log(sdkInstance.logger, 2, null, null, ResultLogMessage(16, this, result), 6)
                        repository.deleteDataPoints(result.oversized)
                    } else {
                        val batch = result.batch
                        if (batch != null && batch.length() != 0) {
                            Logger.log(sdkInstance.logger, 0, null, null, BatchNumberMessage(this, batchNumber, 1), 7)
                            // The batch number and synced app version are saved before the batch
                            // is written. If the write then fails, the next run still uses a new
                            // number.
                            repository.updateBatchNumber(batchNumber)
                            if (appVersionChanged) {
                                val versionCode = AppMetaProvider.getAppMeta(context).versionCode
                                (repository.localRepository.preferences as PreferenceHolder).store
                                    .storeInt(versionCode, "core_module_synced_app_version")
                            }
                            val batchJson = result.batch
                            val retryReasons = JSONArray()
                            val retryReasonsText = retryReasons.toString()
                            // The batch is written before its data points are deleted. A failure
                            // between the two steps can leave points that get batched again, but
                            // points are never dropped without a stored batch. A result of -1 from
                            // either step stops the loop, so it cannot spin on the same data.
                            if (repository.writeBatch(BatchEntity(-1L, batchJson, 0, retryReasonsText)) == -1L) {
                                Logger.log(sdkInstance.logger, 1, null, null, BatchLogMessage(this, 4), 6)
                                break
                            }
                            if (repository.deleteDataPoints(result.included) == -1L) {
                                Logger.log(sdkInstance.logger, 1, null, null, BatchLogMessage(this, 5), 6)
                                break
                            }
                        } else {
                            Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 3), 7)
                        }
                    }
                }
            } catch (e: Throwable) {
                Logger.log(sdkInstance.logger, 1, e, null, BatchLogMessage(this, 6), 4)
            }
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

    @Throws(JSONException::class)
    fun createBatch(
        session: UserSession?,
        devicePreferences: DevicePreferences?,
        deviceAddFailed: Boolean,
        identifiers: SdkIdentifiers,
        integrations: ArrayList<*>,
        dataPoints: List<*>,
        batchNumber: Long,
        moduleBatchMeta: ModuleBatchMeta?
    ): BatchResult {
        val oversized = ArrayList<Any?>()
        var remaining: List<*> = dataPoints
        while (true) {
            val empty = remaining.isEmpty()
            var output: JSONObject? = null
            if (!empty) {
                val batchId = CoreUtils.newBatchId()
                val currentTimeMillis = System.currentTimeMillis()
                val date = Date()
                date.time = currentTimeMillis
                val requestTime = DateFormats.format(date)
                val batchMeta = BatchMeta(
                    devicePreferences, batchId, requestTime, session, deviceAddFailed, integrations, batchNumber
                )
                val reportBatch = ReportBatch(remaining, batchMeta, identifiers)
                val sdkInstance = first as SdkInstance
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 1), 7)
                val batch = JSONObject()
                val dataPointsArray = JSONArray()
                @Suppress("UNCHECKED_CAST")
                for (dataPoint in remaining as List<DataPointEntity>) {
                    val details = dataPoint.details
                    dataPointsArray.put(JSONObject(details))
                }
                batch.put("viewsCount", dataPointsArray.length()).put("viewsInfo", dataPointsArray)
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 11), 7)
                val metaJson = JSONObject()
                val meta = reportBatch.meta as BatchMeta
                metaJson.put("bid", meta.batchId).put("request_time", meta.requestTime)
                val number = meta.batchNumber
                // -1 means no batch number, so b_num is left out.
                if (number != -1L) {
                    metaJson.put("b_num", number)
                }
                val preferences = meta.devicePreferences
                if (preferences != null) {
                    val preferencesJson = JSONObject()
                    if (preferences.trackingDisabled) {
                        preferencesJson.put("e_t_p", false)
                    }
                    // Empty sections are left out of the payload. This applies to dev_pref here
                    // and to identifiers below.
                    if (preferencesJson.length() > 0) {
                        metaJson.put("dev_pref", preferencesJson)
                    }
                }
                val userSession = meta.session
                if (userSession != null) {
                    Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 0), 7)
                    val sources = JSONArray()
                    val source = userSession.trafficSource
                    if (source != null && !SourceUtils.isEmpty(source)) {
                        val sourceJson = CoreHelpers.sourceToJson(userSession.trafficSource)
                        if (sourceJson != null && sourceJson.length() > 0) {
                            sources.put(sourceJson)
                        }
                    }
                    metaJson.put("source", sources)
                    val sessionJson = CoreHelpers.sessionToJson(userSession)
                    if (sessionJson != null) {
                        // These two session fields are removed before the session goes into the
                        // batch meta.
                        if (sessionJson.has("source_array")) {
                            sessionJson.remove("source_array")
                        }
                        if (sessionJson.has("last_interaction_time")) {
                            sessionJson.remove("last_interaction_time")
                        }
                        metaJson.put("session", sessionJson)
                    }
                }
                val metaIntegrations = meta.integrations
                if (!metaIntegrations.isEmpty()) {
                    metaJson.put("integrations", IntegrationsJson.toJsonArray(metaIntegrations))
                }
                if (meta.deviceAddFailed) {
                    metaJson.put("dev_add_res", "failure")
                }
                if (moduleBatchMeta != null) {
                    try {
                        Logger.log(sdkInstance.logger, 0, null, null, ResultLogMessage(17, this, moduleBatchMeta), 7)
                        val includedModules =
                            (moduleBatchMeta.modules as Iterable<*>).filter { !(it as ModuleInfo).excluded }
                        val serializer = MapSerializer(String.serializer(), String.serializer())
                        val moduleDetails = includedModules.associate { module ->
                            module as ModuleInfo
                            Mappers.mapModule(module, ModuleKeyMapper.INSTANCE).name to module.details
                        }
                        val encoded = JsonEncoding.encode(serializer, moduleDetails)
                        val modulesJson = JSONObject(encoded)
                        modulesJson.put("app", moduleBatchMeta.appMeta.versionName)
                        output = modulesJson
                    } catch (e: Throwable) {
                        Logger.log(sdkInstance.logger, 1, e, null, BatchLogMessage(this, 10), 4)
                    }
                    metaJson.put("integratedModules", output)
                }
                batch.put("meta", metaJson)
                val batchIdentifiers = reportBatch.identifiers as SdkIdentifiers
                val identifiersJson = JSONObject()
                val userId = batchIdentifiers.userId
                if (!userId.isNullOrBlank()) {
                    identifiersJson.put("moe_user_id", batchIdentifiers.userId)
                }
                val segmentId = batchIdentifiers.segmentId
                if (!segmentId.isNullOrBlank()) {
                    identifiersJson.put("segment_id", segmentId)
                }
                if (identifiersJson.length() > 0) {
                    batch.put("identifiers", identifiersJson)
                }
                val batchText = batch.toString()
                val batchSize = Sizes.byteSize(batchText)
                Logger.log(sdkInstance.logger, 0, null, null, BatchSizeMessage(this, batchSize, 0), 7)
                // A batch whose serialized size exceeds 199680 bytes (195 × 1024) is not sent. If
                // a single data point is still too large, it goes to the oversized list so the
                // caller can delete it. Otherwise the remaining list is shrunk and the whole batch
                // is rebuilt. Every retry gets a fresh batch id and request time.
                if (batchSize > 199680) {
                    // With only one data point left, shrinking cannot help. Without this exit the
                    // loop would never end on a single data point that is too large by itself.
                    if (remaining.size == 1) {
                        Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 8), 7)
                        oversized.addAll(remaining)
                        remaining = emptyList<Any?>()
                        continue
                    }
                    Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 9), 7)
                    remaining = CollectionsKt.N(remaining)
                    continue
                }
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 7), 7)
                output = batch
            }
            // When remaining is empty, output stays null. This happens when the caller passed no
            // data points, or when the only point was moved to oversized. Callers must treat a
            // null batch as "nothing to send" and check oversized first.
            return BatchResult(output, oversized, remaining)
        }
    }

    /**
     * State ordinal 0 reads the plain preference file. Ordinal 1 reads the encrypted store, and
     * only if an encryption handler is registered. Any other state gives null.
     */
    fun getSharedPreferences(currentState: SharedPrefState): SharedPreferences? {
        val sdkInstance = second as SdkInstance
        Logger.log(sdkInstance.logger, 0, null, null, StateLogMessage(10, this, currentState), 7)
        val ordinal = currentState.ordinal
        val instanceMeta = sdkInstance.instanceMeta
        val context = first as Context
        if (ordinal != 0) {
            if (ordinal != 1) {
                Logger.log(sdkInstance.logger, 0, null, null, PrefsLogMessage(this, 0), 7)
                return null
            }
            val handler = EncryptedStorageManager.handler
            if (handler != null) {
                return handler.getEncryptedSharedPreference(context, instanceMeta)
            }
            return null
        }
        return CoreHelpers.getSharedPreferences(context, "pref_moe")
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

    fun migrateSharedPreferences(currentState: SharedPrefState) {
        val context = first as Context
        val sdkInstance = second as SdkInstance
        try {
            Logger.log(sdkInstance.logger, 0, null, null, PrefsLogMessage(this, 1), 7)
            // Plain preferences are left in place unless encryption is enabled.
            if (currentState == SharedPrefState.NON_ENCRYPTED && !CoreHelpers.isEncryptionEnabled(sdkInstance)) {
                Logger.log(sdkInstance.logger, 0, null, null, PrefsLogMessage(this, 2), 7)
                return
            }
            val preferences = getSharedPreferences(currentState)
            if (preferences == null) {
                Logger.log(sdkInstance.logger, 0, null, null, PrefsLogMessage(this, 5), 7)
                return
            }
            val store = PrefsStorage.getPreferenceStore(sdkInstance, context)
            val all = preferences.all
            val fileName = when (currentState) {
                SharedPrefState.NON_ENCRYPTED -> "pref_moe"
                else -> "pref_moe_encrypted"
            }
            // The source file is cleared with commit() before the copy runs. The values were
            // already read into all, so they survive in memory. Any failure after this point loses
            // the source entries, which exist only in that map.
            CoreHelpers.getSharedPreferences(context, fileName).edit().clear().commit()
            // Only String, Set, Int, Long, Float and Boolean values are carried over. Values of
            // any other type are dropped.
            for ((key, value) in all) {
                if (value is String) {
                    store.putString(key, value)
                    continue
                }
                if (value is Set<*>) {
                    // Empty string sets are not copied.
                    if (!value.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        store.putStringSet(key, value as Set<String>)
                    }
                    continue
                }
                if (value is Int) {
                    store.storeInt(value.toInt(), key)
                    continue
                }
                if (value is Long) {
                    store.storeLong(value.toLong(), key)
                    continue
                }
                if (value is Float) {
                    store.putFloat(key, value.toFloat())
                    continue
                }
                if (value is Boolean) {
                    store.putBoolean(key, value)
                }
            }
            Logger.log(sdkInstance.logger, 0, null, null, PrefsLogMessage(this, 3), 7)
        } catch (e: Throwable) {
            Logger.log(sdkInstance.logger, 1, e, null, PrefsLogMessage(this, 4), 4)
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

    companion object {

        /**
         * Each table is copied row by row in its own try block. A failure in one table is logged
         * and the next table is still tried. Rows copied before a failure stay in the encrypted
         * database.
         */
        @JvmStatic
        fun migrateDatabase(
            context: Context,
            unencryptedSdkInstance: SdkInstance,
            encryptedSdkInstance: SdkInstance,
            unencryptedDbAdapter: DbAdapter,
            encryptedDbAdapter: DbAdapter
        ) {
            val marshallers = MarshallerPair()
            marshallers.unencrypted = EntityMarshaller(context, unencryptedSdkInstance)
            marshallers.encrypted = EntityMarshaller(context, encryptedSdkInstance)
            val encryptedMarshaller = marshallers.encrypted as EntityMarshaller
            val unencryptedMarshaller = marshallers.unencrypted as EntityMarshaller

            var attributeCacheCursor: Cursor? = null
            try {
                Logger.log(encryptedSdkInstance.logger, 0, null, null, AttributeCacheLogMessage(marshallers, 27), 7)
                val columns = Columns.ATTRIBUTE_CACHE
                // The source is read through the unencrypted marshaller and written through the
                // encrypted one. This is why two SdkInstances are needed.
                attributeCacheCursor = unencryptedDbAdapter.query("ATTRIBUTE_CACHE", QueryParams(columns, null, 60))
                if (attributeCacheCursor != null && attributeCacheCursor.moveToFirst()) {
                    do {
                        encryptedDbAdapter.insert(
                            "ATTRIBUTE_CACHE",
                            encryptedMarshaller.cachedAttributeToValues(
                                unencryptedMarshaller.cachedAttributeFromCursor(attributeCacheCursor)
                            )
                        )
                    } while (attributeCacheCursor.moveToNext())
                }
                Logger.log(encryptedSdkInstance.logger, 0, null, null, AttributeCacheLogMessage(marshallers, 28), 7)
            } catch (e: Throwable) {
                Logger.log(encryptedSdkInstance.logger, 1, e, null, AttributeCacheLogMessage(marshallers, 29), 4)
            } finally {
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 0), 7)
                attributeCacheCursor?.close()
            }

            var keyValueCursor: Cursor? = null
            try {
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 10), 7)
                val columns = Columns.KEY_VALUE_STORE
                keyValueCursor = unencryptedDbAdapter.query("KEY_VALUE_STORE", QueryParams(columns, null, 60))
                if (keyValueCursor != null && keyValueCursor.moveToFirst()) {
                    do {
                        encryptedDbAdapter.insert(
                            "KEY_VALUE_STORE",
                            encryptedMarshaller.keyValueToValues(unencryptedMarshaller.keyValueFromCursor(keyValueCursor))
                        )
                    } while (keyValueCursor.moveToNext())
                }
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 11), 7)
            } catch (e: Throwable) {
                Logger.log(encryptedSdkInstance.logger, 1, e, null, MigrationLogMessage(marshallers, 12), 4)
            } finally {
                keyValueCursor?.close()
            }

            var dataPointCursor: Cursor? = null
            try {
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 4), 7)
                val columns = Columns.DATAPOINTS
                dataPointCursor = unencryptedDbAdapter.query("DATAPOINTS", QueryParams(columns, null, 60))
                if (dataPointCursor != null && dataPointCursor.moveToFirst()) {
                    do {
                        encryptedDbAdapter.insert(
                            "DATAPOINTS",
                            encryptedMarshaller.dataPointToValues(unencryptedMarshaller.dataPointFromCursor(dataPointCursor))
                        )
                    } while (dataPointCursor.moveToNext())
                }
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 5), 7)
            } catch (e: Throwable) {
                Logger.log(encryptedSdkInstance.logger, 1, e, null, MigrationLogMessage(marshallers, 6), 4)
            } finally {
                dataPointCursor?.close()
            }

            var batchCursor: Cursor? = null
            try {
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 1), 7)
                val columns = Columns.BATCH_DATA
                batchCursor = unencryptedDbAdapter.query("BATCH_DATA", QueryParams(columns, null, 60))
                if (batchCursor != null && batchCursor.moveToFirst()) {
                    do {
                        encryptedDbAdapter.insert(
                            "BATCH_DATA",
                            encryptedMarshaller.batchToValues(unencryptedMarshaller.batchFromCursor(batchCursor))
                        )
                    } while (batchCursor.moveToNext())
                }
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 2), 7)
            } catch (e: Throwable) {
                Logger.log(encryptedSdkInstance.logger, 1, e, null, MigrationLogMessage(marshallers, 3), 4)
            } finally {
                batchCursor?.close()
            }

            var userAttributeCursor: Cursor? = null
            try {
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 7), 7)
                val columns = Columns.USER_ATTRIBUTES
                userAttributeCursor = unencryptedDbAdapter.query("USERATTRIBUTES", QueryParams(columns, null, 60))
                if (userAttributeCursor != null && userAttributeCursor.moveToFirst()) {
                    do {
                        encryptedDbAdapter.insert(
                            "USERATTRIBUTES",
                            encryptedMarshaller.attributeToValues(unencryptedMarshaller.attributeFromCursor(userAttributeCursor))
                        )
                    } while (userAttributeCursor.moveToNext())
                }
                Logger.log(encryptedSdkInstance.logger, 0, null, null, MigrationLogMessage(marshallers, 8), 7)
            } catch (e: Throwable) {
                Logger.log(encryptedSdkInstance.logger, 1, e, null, MigrationLogMessage(marshallers, 9), 4)
            } finally {
                userAttributeCursor?.close()
            }

            // The push module, if present, migrates its own tables after the core tables.
            PushManager.b?.onDatabaseMigration(
                context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter
            )
            Logger.log(encryptedSdkInstance.logger, 0, null, null, OptionalModuleLogMessage.DEFAULT, 7)
            if (OptionalModuleHandler.handler.value != null) {
                throw ClassCastException()
            }
        }
    }
}
