/*
 * Packs several unrelated roles into one class: the constructor chosen sets kind, first and
 * second, and each method casts those two fields to the types it needs. In the batching path,
 * createAndSaveBatches reads stored data points through the repository and has createBatch build
 * one JSON batch under the size limit. It then stores that batch, deletes the points it holds, and
 * repeats until no points remain. The preference path looks up the plain or encrypted preference
 * file, copies every entry into the preference store, then clears the source. migrateDatabase
 * copies five tables row by row from an unencrypted adapter into an encrypted one.
 */
package shared

import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import appinfo.AppMetaProvider
import attribution.SourceUtils
import attributelog.AttributeCacheLogMessage
import batching.BatchLogMessage
import batching.BatchNumberMessage
import batching.BatchSizeMessage
import batching.ModuleKeyMapper
import batchlog.ResultLogMessage
import com.moengage.core.internal.data.reports.DataSyncJob
import com.moengage.core.internal.push.PushManager
import com.pelteno.insider.SessionPayloadJobService
import com.pelteno.insider.z_2
import common.QueryParams
import consentlogging.ConsentLogger
import contract.Columns
import corehelpers.CoreHelpers
import coreutil.JsonEncoding
import coreutil.Logger
import database.DbAdapter
import encryption.EncryptedStorageManager
import entities.BatchEntity
import entities.DataPointEntity
import helpers.Mappers
import helpers.MarshallerPair
import identity.SdkIdentifiers
import integration.IntegrationsJson
import keyvalue.DeviceStorage
import keyvalue.KeyValueStorage
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import marshalling.EntityMarshaller
import migrationlog.MigrationLogMessage
import optionalmodule.OptionalModuleHandler
import optionalmodule.OptionalModuleLogMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.DevicePreferences
import prefslog.StateLogMessage
import prefsmigration.PrefsLogMessage
import prefsmigration.PrefsStorage
import prefstate.SharedPrefState
import provider.CoreInstanceProvider
import reports.BatchMeta
import reports.BatchResult
import reports.ModuleBatchMeta
import resolver.NetworkResolver
import rest.RestClient
import sdk.ModuleInfo
import sdk.model.SdkInstance
import session.UserSession
import storage.PreferenceHolder
import tasks.ReportBatch
import text.Sizes
import timeutil.DateFormats
import util.CoreUtils
import java.util.Date

/**
 * One class plays many unrelated roles, chosen by kind. Every method casts first and second to the
 * types its constructor stored. Calling a method on an instance built for a different kind fails
 * with ClassCastException.
 * The roles kept here are MoEngage's batches, shared preferences and database migration, and the
 * Usercentrics and Insider ones; the library roles are in CompositeHandlerLibraryCopies.kt.
 */
class CompositeHandler : z_2 {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Payload whose type depends on the constructor used: a storage, client, logger, job
     * parameters, Context, preference editor or SdkInstance.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second payload; for the SdkInstance-only constructor it is a fresh plain object that
     * createAndSaveBatches locks on.
     */
    @JvmField
    var second: Any? = null

    /**
     * Generic constructor; the caller must pair kind with payloads whose types match what the
     * methods for that kind cast to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the two payloads in the opposite argument order and assigns them the same way as the
     * three-argument constructor.
     */
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 10 keeps the two key-value storages, the default one in first and the other in second.
     */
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

    /**
     * Kind 26 is the layout getSharedPreferences and migrateSharedPreferences expect: Context in
     * first, SdkInstance in second.
     */
    constructor(context: Context, sdkInstance: SdkInstance) {
        kind = 26
        first = context
        second = sdkInstance
    }

    /**
     * Kind 23 keeps an editor, not the SharedPreferences; mode 0 is Context.MODE_PRIVATE, and the
     * application context is used so the editor holds no reference to a shorter-lived context.
     */
    constructor(context: Context, value: String, preferencesName: String) {
        kind = 23
        second = value
        first = context.applicationContext.getSharedPreferences(preferencesName, 0).edit()
    }

    /**
     * Kind 3 is the batching layout: each instance gets its own lock object, so calls to
     * createAndSaveBatches on one instance never overlap, while separate instances do not block
     * each other.
     */
    constructor(sdkInstance: SdkInstance) {
        kind = 3
        first = sdkInstance
        second = Any()
    }

    /**
     * Works only when second holds a SessionPayloadJobService and first holds JobParameters; any
     * other payload types throw ClassCastException.
     */
    override fun a() {
        (second as SessionPayloadJobService).finishJob(first as JobParameters)
    }

    /**
     * Drains the stored data points into batches, one per loop pass, until none remain or a
     * database write fails; any exception is logged and ends the run.
     */
    fun createAndSaveBatches(context: Context, session: UserSession?) {
        synchronized(second!!) {
            val sdkInstance = first as SdkInstance
            try {
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 2), 7)
                val repository = CoreInstanceProvider.getRepository(sdkInstance, context)
                // Device preferences, the device-add flag and the identifiers are read once, so
                // every batch made in this call carries the same values.
                val devicePreferences = repository.localRepository.getDevicePreferences()
                val deviceAddFailed = !repository.localRepository.isDeviceAddSuccessful()
                val identifiers = repository.localRepository.getIdentifiers()
                while (true) {
                    val dataPoints = repository.localRepository.getDataPoints()
                    if (dataPoints.isEmpty()) {
                        return
                    }
                    // The last batch number is reread on every pass because updateBatchNumber
                    // below advances it after each successful batch.
                    var lastBatchNumber = (repository.localRepository.preferences as PreferenceHolder).store
                        .getLong("events_batch_number", 0L)
                    // Keeps the counter from overflowing: a stored Long.MAX_VALUE restarts
                    // numbering, so the next batch is 1.
                    if (lastBatchNumber == Long.MAX_VALUE) {
                        lastBatchNumber = 0L
                    }
                    val batchNumber = lastBatchNumber + 1L
                    Logger.log(sdkInstance.logger, 0, null, null, BatchNumberMessage(this, batchNumber, 0), 7)
                    // Module metadata is attached only when the app version differs from the one
                    // last synced. Once a batch succeeds, the new version is stored, so later
                    // passes in the same call send none.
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
                    // Data points too large to fit even alone are deleted without being sent, and
                    // the loop runs again on whatever points are left.
                    if (!result.oversized.isEmpty()) {
                        Logger.log(sdkInstance.logger, 2, null, null, ResultLogMessage(16, this, result), 6)
                        repository.deleteDataPoints(result.oversized)
                    } else {
                        val batch = result.batch
                        if (batch != null && batch.length() != 0) {
                            Logger.log(sdkInstance.logger, 0, null, null, BatchNumberMessage(this, batchNumber, 1), 7)
                            // The batch number is saved before the batch is written, so a failed
                            // write still consumes that number.
                            repository.updateBatchNumber(batchNumber)
                            if (appVersionChanged) {
                                val versionCode = AppMetaProvider.getAppMeta(context).versionCode
                                (repository.localRepository.preferences as PreferenceHolder).store
                                    .storeInt(versionCode, "core_module_synced_app_version")
                            }
                            val batchJson = result.batch
                            val retryReasons = JSONArray()
                            val retryReasonsText = retryReasons.toString()
                            // The batch is stored before its data points are deleted. If the
                            // delete fails, the batch is kept and the points stay in the table.
                            if (repository.writeBatch(BatchEntity(-1L, batchJson, 0, retryReasonsText)) == -1L) {
                                Logger.log(sdkInstance.logger, 1, null, null, BatchLogMessage(this, 4), 6)
                                break
                            }
                            // Only the points actually packed are deleted; points trimmed off to
                            // meet the size limit stay stored and are read again on the next pass.
                            if (repository.deleteDataPoints(result.included) == -1L) {
                                Logger.log(sdkInstance.logger, 1, null, null, BatchLogMessage(this, 5), 6)
                                break
                            }
                        } else {
                            // An empty result with no oversized points deletes nothing, and the
                            // loop reads the data points again.
                            Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 3), 7)
                        }
                    }
                }
            } catch (e: Throwable) {
                Logger.log(sdkInstance.logger, 1, e, null, BatchLogMessage(this, 6), 4)
            }
        }
    }

    /**
     * Builds a batch from the leading data points, dropping the last one until the serialized JSON
     * is at most 199680 bytes. A single point that alone exceeds the limit is moved to the
     * oversized list.
     */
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
        // Collects points that cannot fit even alone; returned so the caller can delete them.
        val oversized = ArrayList<Any?>()
        var remaining: List<*> = dataPoints
        while (true) {
            // When remaining is empty, output stays null and the result carries no batch. This
            // happens for empty input or after a single oversized point was removed.
            val empty = remaining.isEmpty()
            var output: JSONObject? = null
            if (!empty) {
                // A new batch id and request time are made on every attempt, so a batch rebuilt
                // after trimming gets fresh values.
                val batchId = CoreUtils.newBatchId()
                val currentTimeMillis = System.currentTimeMillis()
                val date = Date()
                date.time = currentTimeMillis
                val requestTime = DateFormats.format(date)
                val batchMeta = BatchMeta(
                    devicePreferences, batchId, requestTime, session, deviceAddFailed, integrations, batchNumber
                )
                // Meta and identifiers are read back from this wrapper below, which is why they
                // are cast on the way out.
                val reportBatch = ReportBatch(remaining, batchMeta, identifiers)
                val sdkInstance = first as SdkInstance
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 1), 7)
                val batch = JSONObject()
                val dataPointsArray = JSONArray()
                @Suppress("UNCHECKED_CAST")
                for (dataPoint in remaining as List<DataPointEntity>) {
                    val details = dataPoint.details
                    // Each data point's details text must be a JSON object; malformed text throws
                    // JSONException out of this method.
                    dataPointsArray.put(JSONObject(details))
                }
                batch.put("viewsCount", dataPointsArray.length()).put("viewsInfo", dataPointsArray)
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 11), 7)
                val metaJson = JSONObject()
                val meta = reportBatch.meta as BatchMeta
                metaJson.put("bid", meta.batchId).put("request_time", meta.requestTime)
                val number = meta.batchNumber
                // A batch number of -1 leaves b_num out; createAndSaveBatches always passes 1 or
                // more.
                if (number != -1L) {
                    metaJson.put("b_num", number)
                }
                val preferences = meta.devicePreferences
                if (preferences != null) {
                    val preferencesJson = JSONObject()
                    // dev_pref appears only when tracking is disabled, holding e_t_p false;
                    // otherwise the empty object is skipped and the key is absent.
                    if (preferences.trackingDisabled) {
                        preferencesJson.put("e_t_p", false)
                    }
                    if (preferencesJson.length() > 0) {
                        metaJson.put("dev_pref", preferencesJson)
                    }
                }
                val userSession = meta.session
                if (userSession != null) {
                    Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 0), 7)
                    // With a session present, source is always written, as an empty array when the
                    // session has no usable traffic source.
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
                        // These two keys are removed from the session JSON so the batch does not
                        // include them.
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
                // Module metadata becomes a map from mapped module name to details, with excluded
                // modules skipped and the version name added under app. If two modules map to the
                // same name, the later one wins.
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
                        // On failure output stays null, and putting null with org.json removes
                        // integratedModules instead of writing an empty value.
                        Logger.log(sdkInstance.logger, 1, e, null, BatchLogMessage(this, 10), 4)
                    }
                    metaJson.put("integratedModules", output)
                }
                batch.put("meta", metaJson)
                val batchIdentifiers = reportBatch.identifiers as SdkIdentifiers
                val identifiersJson = JSONObject()
                val userId = batchIdentifiers.userId
                // Blank or null user and segment ids are omitted, and identifiers is added only
                // when at least one of them remains.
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
                // Example: five points giving 250000 bytes drop to four and are tried again. One
                // point giving 250000 bytes goes to oversized, and the next pass returns a null
                // batch.
                if (batchSize > 199680) {
                    if (remaining.size == 1) {
                        Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 8), 7)
                        oversized.addAll(remaining)
                        remaining = emptyList<Any?>()
                        continue
                    }
                    Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 9), 7)
                    // Removes points from the end, so the oldest points in the list order stay in
                    // the batch.
                    remaining = remaining.dropLast(1)
                    continue
                }
                Logger.log(sdkInstance.logger, 0, null, null, BatchLogMessage(this, 7), 7)
                output = batch
            }
            // Returns the batch, the oversized points and the points actually packed;
            // createAndSaveBatches deletes the last group after storing the batch.
            return BatchResult(output, oversized, remaining)
        }
    }

    /**
     * Chooses the source file from the state ordinal: ordinal 0 gives the plain pref_moe file,
     * ordinal 1 gives the encrypted file from the encrypted storage handler, and any other ordinal
     * gives null.
     */
    fun getSharedPreferences(currentState: SharedPrefState): SharedPreferences? {
        val sdkInstance = second as SdkInstance
        Logger.log(sdkInstance.logger, 0, null, null, StateLogMessage(10, this, currentState), 7)
        val ordinal = currentState.ordinal
        val instanceMeta = sdkInstance.meta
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
            // With no encrypted storage handler available, the encrypted source reads as null, and
            // migrateSharedPreferences then skips the copy.
            return null
        }
        return CoreHelpers.getSharedPreferences(context, "pref_moe")
    }

    /**
     * Copies every entry of the current preference file into the preference store and then empties
     * that file; any exception is logged and stops the copy.
     */
    fun migrateSharedPreferences(currentState: SharedPrefState) {
        val context = first as Context
        val sdkInstance = second as SdkInstance
        try {
            Logger.log(sdkInstance.logger, 0, null, null, PrefsLogMessage(this, 1), 7)
            // Plain preferences are left alone when encryption is off, since they already live
            // where a plain store would read them.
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
            // The file cleared afterwards is chosen by name here and matches the file
            // getSharedPreferences opened for the same state.
            val fileName = when (currentState) {
                SharedPrefState.NON_ENCRYPTED -> "pref_moe"
                else -> "pref_moe_encrypted"
            }
            for ((key, value) in all) {
                if (value is String) {
                    store.putString(key, value)
                    continue
                }
                if (value is Set<*>) {
                    // Empty string sets are not copied; they are dropped when the source is
                    // cleared.
                    if (!value.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        store.putStringSet(key, value as Set<String>)
                    }
                    continue
                }
                if (value is Int) {
                    // storeInt and storeLong take the value before the key, unlike the put methods
                    // around them.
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
                // Values of any type other than the ones checked are not copied.
                if (value is Boolean) {
                    store.putBoolean(key, value)
                }
            }
            // The source file is cleared with commit() once every entry is copied, so a failure
            // while copying leaves the source entries in place.
            CoreHelpers.getSharedPreferences(context, fileName).edit().clear().commit()
            Logger.log(sdkInstance.logger, 0, null, null, PrefsLogMessage(this, 3), 7)
        } catch (e: Throwable) {
            Logger.log(sdkInstance.logger, 1, e, null, PrefsLogMessage(this, 4), 4)
        }
    }

    companion object {

        /**
         * Copies attribute cache, key-value store, data points, batches and user attributes in
         * that order. Each table has its own try block, so a failure in one table is logged and
         * the rest still run.
         */
        @JvmStatic
        fun migrateDatabase(
            context: Context,
            unencryptedSdkInstance: SdkInstance,
            encryptedSdkInstance: SdkInstance,
            unencryptedDbAdapter: DbAdapter,
            encryptedDbAdapter: DbAdapter
        ) {
            // Rows are decoded with the unencrypted instance's marshaller and re-encoded with the
            // encrypted one, so each table's values are rewritten for the encrypted database.
            val marshallers = MarshallerPair()
            marshallers.unencrypted = EntityMarshaller(context, unencryptedSdkInstance)
            marshallers.encrypted = EntityMarshaller(context, encryptedSdkInstance)
            val encryptedMarshaller = marshallers.encrypted as EntityMarshaller
            val unencryptedMarshaller = marshallers.unencrypted as EntityMarshaller

            var attributeCacheCursor: Cursor? = null
            try {
                Logger.log(encryptedSdkInstance.logger, 0, null, null, AttributeCacheLogMessage(marshallers, 27), 7)
                val columns = Columns.ATTRIBUTE_CACHE
                attributeCacheCursor = unencryptedDbAdapter.query("ATTRIBUTE_CACHE", QueryParams(columns, null, 60))
                // moveToFirst returns false for an empty table, so nothing is inserted. An error
                // partway through leaves earlier rows already inserted.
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
                // Closing in finally releases the cursor even when a read or insert throws.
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

            // Runs only when PushManager.b is non-null, after all five tables are handled, and
            // receives both instances and both adapters.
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
