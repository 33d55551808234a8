// Stand-in for the MoEngage SDK's core repository of an SDK instance (not served): its local
// storage (events, attributes, batches and the key-value store in one SQLite database, plus shared
// preferences) and the instance state the SDK's clean-up sets. Nothing is sent to the service.
package sdk.instances

import android.content.Context
import keyvalue.ComposeTintState
import keyvalue.KeyValueBackend
import keyvalue.KeyValueDatabase
import keyvalue.KeyValueStore
import storage.InstancePreferences
import storage.StorageComponents

class CoreRepository(context: Context, instanceId: String) {
    val storage = CoreStorage(context, instanceId)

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
}

/** The instance's local storage. */
class CoreStorage(context: Context, instanceId: String) {
    private val helper = ComposeTintState(context.applicationContext, "moe_$instanceId.db")
    val components = StorageComponents(
        KeyValueStore(KeyValueBackend(KeyValueDatabase(helper))),
        InstancePreferences(context.getSharedPreferences("moe_$instanceId", Context.MODE_PRIVATE)),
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
