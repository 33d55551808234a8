/*
 * Assembles the JSON request bodies the SDK sends. A bundled request gets metadata plus query
 * parameters, and a query request gets query parameters with optional integrations. A batch of log
 * entries becomes objects with the keys `log_type`, `sent_time` and `lake_fields`. The builder
 * also RSA-encrypts an app key with an embedded public key, parses a server error-code list into a
 * map from codes to subcodes, and lazily creates a shared ErrorClassification of fixed retryable
 * and non-retryable codes. Each builder casts the loosely typed fields of a PayloadRequest, so a
 * request holding other types fails with ClassCastException. As a task completion listener, the
 * instance only records a log event.
 */
package app.payload

import network.BaseRequest

import sdk.model.SdkInstance

import android.content.Context
import android.util.Base64

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import kotlin.Pair

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

import app.logging.SdkLogger
import bundle.RequestBundle
import cipher.EncryptionType
import com.pelteno.insider.C_2
import core.Repository
import crypto.PayloadEncryptor
import db.PayloadRequest
import debug.config.LogEntry
import debug.config.LogData as LogItem
import device.DeviceConfig
import errors.ErrorClassification
import helpers.CountdownComposables
import insiderlogging.InsiderLogs
import app.logging2.PayloadLogMessage as a_2
import query.QueryParams

class PayloadBuilder :
    OnCompleteListener<Any?> {

    /**
     * Neither the task's result nor its success is read, so every completion records the same
     * event with the same fixed arguments.
     */
    override fun onComplete(task: Task<Any?>) {
        InsiderLogs.record(C_2.showNativeRatingFlowSuccess, 4)
    }
    // Selects which flag value zza() supplies.
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(context: Context?) {
        this.kind = 6
    }

    constructor(acceptAll: String, denyAll: String, more: String, save: String) {
        this.kind = 4
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildMeta(request: PayloadRequest): JSONObject {
            // Adds `meta` and `query_params` to the request's existing body, or to a new object
            // when the body is null. The body object is mutated and returned, so a caller holding
            // bundle.body sees the added keys, and any existing `meta` or `query_params` key is
            // replaced.
            val bundle = request.data as RequestBundle
            val json = bundle.body as JSONObject? ?: JSONObject()
            val config = bundle.config as Repository
            val metaJson = JSONObject()
            metaJson.put("bid", config.bid as String?)
            metaJson.put("request_time", config.requestTime as String?)

            val devPrefs = JSONObject()
            // `e_t_p` holds the inverse of the device config's enabled flag, so a disabled config
            // sends true.
            devPrefs.put("e_t_p", !(config.deviceConfig as DeviceConfig).enabled)
            metaJson.put("dev_pref", devPrefs)

            val integrations = config.integrations as ArrayList<*>
            // An empty list leaves `meta` without an `integrations` key, rather than giving it an
            // empty array.
            if (!integrations.isEmpty()) {
                val array = CountdownComposables.toJsonArray(integrations)
                metaJson.put("integrations", array)
            }

            json.put("meta", metaJson)

            val queryParams = bundle.queryParams as JSONObject
            json.put("query_params", queryParams)
            return json
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildQueryPayload(request: PayloadRequest): JSONObject {
            // Here request.entries must hold a BaseRequest and request.data an integrations list,
            // a different layout from buildLogsPayload.
            val json = JSONObject()

            val baseRequest = request.entries as BaseRequest
            val queryParams = baseRequest.queryParams as QueryParams
            val params = queryParams.values as JSONObject
            json.put("query_params", params)

            val integrations = request.data as ArrayList<*>
            // With no integrations the result holds only `query_params` and has no `meta` key at
            // all.
            if (!integrations.isEmpty()) {
                val meta = JSONObject()
                val integrationsArray = CountdownComposables.toJsonArray(integrations)
                meta.put("integrations", integrationsArray)
                json.put("meta", meta)
            }

            return json
        }

        @JvmStatic
        fun sendEncryptedAppKey(appId: String): String {
            JSONObject()
            val json = JSONObject()
            json.put("app_key", appId)
            PayloadEncryptor.tag
            val type = EncryptionType.RSA

            val publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuejZIFAZj58pWiERt2wmXqdJEJ9Vs3x0ipfO8rncfnUF5OtP1pk0biHuSHi2PWtFd25gmvVlGA8tydOn/eUGsB0Sw8vtTe7/TD+jbz0afS9cqRKAwatVEV7dEdxpYREeyXLb83sXAvfTqnv+C8OyEieWKopbL+3oALMg/4t5QebB90jOaPavFbWyBPpSwDjdI2eMZP82ZQr6Micx3aTKvTCp89Tz5ZqfyUqH6E9ybaneATFMM4gno174+fz1IjJ8G0k/p55/OM+lNFDspfH2qBdnmdZU4IPqd0IcicG5Z1fDeRvhLi6XAto2WSiRoC8wYrvOCkdZLa+DOQErQVph5wIDAQAB"
            // The key is decoded from its Base64 text on every call rather than cached.
            val publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT)

            val dataBytes = json.toString()
            return PayloadEncryptor.encrypt(type, publicKeyBytes, dataBytes)
        }

        @JvmStatic
        fun createErrorClassification(): ErrorClassification {
            // The classification has five retryable and three non-retryable codes, each mapped to
            // null, and the other four constructor arguments are null.
            val retryableErrors = arrayOf(
                Pair(2, null),
                Pair(4, null),
                Pair(9, null),
                Pair(17, null),
                Pair(341, null),
            )
            // Spreading the pairs into hashMapOf makes each code a key, so a repeated code would
            // collapse into one entry.
            val retryableMap = hashMapOf(*retryableErrors)

            val nonRetryableErrors =
                arrayOf(Pair(102, null), Pair(190, null), Pair(412, null))
            val nonRetryableMap = hashMapOf(*nonRetryableErrors)

            return ErrorClassification(null, retryableMap, nonRetryableMap, null, null, null)
        }

        @JvmStatic
        fun logUserIdError(error: String?) {
            // Only writes an error-level log line, and a null error is formatted as "null".
            Timber.e("Could not send the user identifiers. Error: %s", error)
        }

        @JvmStatic
        fun parseErrorCodes(json: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // Turns {"items":[{"code":..,"subcodes":[..]}]} into a map from each code to its
            // subcodes. A missing or empty `items` array returns null.
            val itemsArray = json.optJSONArray("items")
            if (itemsArray != null) {
                val length = itemsArray.length()
                if (length != 0) {
                    val errorCodeMap = HashMap<Int, HashSet<Int>?>()

                    for (i in 0 until length) {
                        val itemObject = itemsArray.optJSONObject(i)
                        if (itemObject != null) {
                            // Non-object items are skipped. optInt gives 0 for a missing or
                            // non-numeric code, and such a code is treated as absent.
                            val code = itemObject.optInt("code")
                            if (code != 0) {
                                val subcodesArray = itemObject.optJSONArray("subcodes")

                                var subcodesSet: HashSet<Int>? = null
                                // A missing or empty subcodes array maps the code to null. A set
                                // that is created can still end up empty if every element is 0.
                                // For example, {"code":190,"subcodes":[0,460]} maps 190 to {460}.
                                if (subcodesArray != null && subcodesArray.length() > 0) {
                                    subcodesSet = HashSet<Int>()
                                    val n = subcodesArray.length()
                                    for (j in 0 until n) {
                                        val subcode = subcodesArray.optInt(j)
                                        if (subcode != 0) {
                                            subcodesSet.add(subcode)
                                        }
                                    }
                                }

                                // A repeated code overwrites the earlier entry, so only the last
                                // item's subcodes remain.
                                errorCodeMap[Integer.valueOf(code)] = subcodesSet
                            }
                        }
                    }

                    // The map is empty, not null, when every item was skipped.
                    return errorCodeMap
                }
            }
            return null
        }
    }

    @Synchronized
    fun getErrorClassification(): ErrorClassification {
        // Creates the shared default classification on the first call and returns that same
        // instance afterwards, locking on this builder.
        if (ErrorClassification.defaultInstance == null) {
            ErrorClassification.defaultInstance = createErrorClassification()
        }
        return ErrorClassification.defaultInstance as ErrorClassification
    }

    /**
     * Builds a batch logs payload from a list of [LogEntry]s. Entries that fail to
     * serialize are logged and skipped.
     */
    @Throws(JSONException::class)
    fun buildLogsPayload(sdkInstance: SdkInstance, logRequest: PayloadRequest): JSONObject {
        val json = JSONObject()

        // Expects logRequest.params to hold QueryParams, data an optional session id and entries a
        // List<LogEntry>.
        val queryParams = logRequest.params as QueryParams
        val params = queryParams.values as JSONObject
        val sessionId = logRequest.data as String?
        if (sessionId != null) {
            // The id goes into the QueryParams' own values object, so the caller's params change
            // as well.
            params.put("session-id", sessionId)
        }
        json.put("query_params", params)

        val logsArray = JSONArray()
        val entries = logRequest.entries as List<LogEntry>
        for (entry in entries) {
            var logEntry: JSONObject? = null
            try {
                val entryJson = JSONObject()

                val content = entry.remoteMessage
                entryJson.put("msg", content.message)

                val data = JSONArray()
                val contents = content.logData.iterator()
                while (contents.hasNext()) {
                    // Each datum becomes a one-key object in `object_data`. For example, key cfg
                    // with text {"a":1} gives {"cfg":{"a":1}} rather than a quoted string.
                    val next = contents.next() as LogItem
                    // The value may be a JSON object, a JSON array or plain text.
                    try {
                        val itemJson = JSONObject(next.value)
                        data.put(JSONObject().put(next.key, itemJson))
                    } catch (e: JSONException) {
                        // Reached only when the value is not a JSON object, so text like [1,2] is
                        // stored as an array.
                        try {
                            val itemArray = JSONArray(next.value)
                            data.put(JSONObject().put(next.key, itemArray))
                        } catch (e2: JSONException) {
                            // Text that is neither object nor array logs the array parse exception
                            // and is then stored as the original string.
                            SdkLogger.logMessage(sdkInstance.logger, 1, e2, message = parseErrorMessage() as kotlin.jvm.functions.Function0<Any>)
                            data.put(JSONObject().put(next.key, next.value))
                        }
                    }
                }
                // Empty logData omits `object_data` rather than sending an empty array.
                if (data.length() != 0) {
                    entryJson.put("object_data", data)
                }

                val trace = content.errorString
                // Blank or whitespace-only traces are left out.
                if (trace != null && !trace.isBlank()) {
                    entryJson.put("trace", trace)
                }

                logEntry = JSONObject()
                logEntry.put("log_type", entry.logType)
                logEntry.put("sent_time", entry.time)
                logEntry.put("lake_fields", entryJson)
            } catch (e3: Throwable) {
                // Any Throwable while building one entry, such as a failed LogItem cast, is logged
                // and drops only that entry, and later entries are still processed.
                SdkLogger.logMessage(sdkInstance.logger, 1, e3, message = entryErrorMessage() as kotlin.jvm.functions.Function0<Any>)
                logEntry = null
            }

            // Only entries built without an exception are added, in their input order.
            if (logEntry != null && logEntry.length() != 0) {
                logsArray.put(logEntry)
            }
        }

        // `logs` is always present, as an empty array when the list was empty or every entry
        // failed.
        json.put("logs", logsArray)

        return json
    }

    /**
     * The two message suppliers wrap this builder with different selectors: 0 for the value parse
     * failure and 1 for a failed entry.
     */
    private fun parseErrorMessage() = a_2(this, 0)
    private fun entryErrorMessage() = a_2(this, 1)
}
