// Stand-in for the MoEngage SDK's core repository of an SDK instance (not served): its local
// storage (events, attributes, batches and the key-value store in one SQLite database, plus shared
// preferences) and the instance state the SDK's clean-up sets. Nothing is sent to the service.
package sdk.instances

import android.content.Context
import android.content.SharedPreferences
import entities.UserAttributeData
import org.json.JSONObject
import preferences.SharedPrefHelper
import sdk.model.SdkStatus
import keyvalue.ComposeTintState
import keyvalue.KeyValueBackend
import keyvalue.KeyValueDatabase
import keyvalue.KeyValueStore
import storage.InstancePreferences
import storage.StorageComponents

class CoreRepository(context: Context, instanceId: String) {
    val storage = CoreStorage(context, instanceId)

    /** The instance's preferences (push token, SDK status); enabled while the instance is active. */
    val preferenceContainer = PreferenceContainer(
        context.getSharedPreferences("moe_$instanceId", Context.MODE_PRIVATE),
    ) { isActive }

    /** Whether the SDK is active for this instance; the clean-up switches it off. */
    var isActive: Boolean = true
        private set

    /** The row limit the events table was last trimmed to, and the time set for auto-cancel. */
    var trimLimit: Long? = null
        private set
    var autoCancelAt: Long? = null
        private set
    var transactionStarted = false
        private set
    var asyncPending = false
        private set

    fun beginTransaction() {
        transactionStarted = true
    }

    /** Keeps at most [limit] stored events. */
    fun trimTo(limit: Long) {
        trimLimit = limit
        storage.trimEvents(limit)
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun goAsync() {
        asyncPending = true
    }

    fun setAutoCancel(time: Long) {
        autoCancelAt = time
    }

    /** The user attribute stored under [attributeName], or null. */
    fun getAttribute(attributeName: String): UserAttributeData? = preferenceContainer.getAttribute(attributeName)

    fun getDeviceAttribute(name: String): StoredDeviceAttribute? =
        preferenceContainer.getString("device_attr_$name")?.let { StoredDeviceAttribute(name, it) }

    fun saveDeviceAttribute(name: String, value: String) = preferenceContainer.putString("device_attr_$name", value)
}

class StoredDeviceAttribute(val name: String, val value: String)

/** The instance's shared preferences, written under [lock]. */
class PreferenceContainer(sharedPreferences: SharedPreferences, private val isEnabled: () -> Boolean) {
    val lock = Any()
    val preferences = SharedPrefHelper(sharedPreferences)

    fun getString(key: String): String? = preferences.sharedPreferences.getString(key, null)

    fun putString(key: String, value: String) = preferences.editor.putString(key, value)

    fun saveUniqueId(uniqueId: String) = putString("user_attribute_unique_id", uniqueId)

    fun getUniqueId(): String? = getString("user_attribute_unique_id")

    /** Keeps a user attribute record (as JSON) under its name. */
    fun save(attribute: UserAttributeData) = putString(
        "user_attr_${attribute.name}",
        JSONObject().put("name", attribute.name).put("value", attribute.value)
            .put("time", attribute.time).put("type", attribute.type).toString(),
    )

    fun getAttribute(name: String): UserAttributeData? = getString("user_attr_$name")?.let {
        val json = JSONObject(it)
        UserAttributeData(json.getString("name"), json.getString("value"), json.getLong("time"), json.getString("type"))
    }

    /** Forgets the user: the stored attributes and unique id. */
    fun clearUser() {
        val editor = preferences.sharedPreferences.edit()
        for (key in preferences.sharedPreferences.all.keys) {
            if (key.startsWith("user_attr_") || key == "user_attribute_unique_id") editor.remove(key)
        }
        editor.apply()
    }

    /** The SDK's data status: enabled unless the instance was switched off. */
    fun getDataStatus(): SdkStatus = SdkStatus(isEnabled())
}

/** The instance's local storage. */
class CoreStorage(context: Context, instanceId: String) {
    private val helper = ComposeTintState(context.applicationContext, "moe_$instanceId.db")
    val components = StorageComponents(
        KeyValueStore(KeyValueBackend(KeyValueDatabase(helper))),
        InstancePreferences(context.getSharedPreferences("moe_$instanceId", Context.MODE_PRIVATE)),
    )

    private val debugPreferences = context.getSharedPreferences("moe_$instanceId", Context.MODE_PRIVATE)

    /**
     * The debugger's logging switch for the instance as stored: whether it is on, until when (ms
     * since the epoch, -1 for no end) and at which level. The debugger that sets it isn't here, so
     * it reads off unless something stored it.
     */
    fun getDebugLogConfig(): DebugLogConfig = DebugLogConfig(
        debugPreferences.getBoolean("debug_log_enabled", false),
        debugPreferences.getLong("debug_log_expiry", -1L),
        debugPreferences.getInt("debug_log_level", 5),
    )

    fun clearData() {
        helper.writableDatabase.delete("KEY_VALUE_STORE", null, null)
    }

    fun clearEvents() {
        helper.writableDatabase.delete("DATAPOINTS", null, null)
    }

    fun clearAttributes() {
        helper.writableDatabase.delete("ATTRIBUTE_CACHE", null, null)
    }

    fun clearBatches() {
        helper.writableDatabase.delete("BATCH_DATA", null, null)
    }

    fun trimEvents(limit: Long) {
        helper.writableDatabase.execSQL(
            "DELETE FROM DATAPOINTS WHERE _id NOT IN (SELECT _id FROM DATAPOINTS ORDER BY _id DESC LIMIT ?)",
            arrayOf<Any>(limit),
        )
    }
}

/** The debugger's logging switch of an instance: on or off, its end time (-1 for none), its level. */
class DebugLogConfig(val isLoggingEnabled: Boolean, val expiryTime: Long, val logLevel: Int)
