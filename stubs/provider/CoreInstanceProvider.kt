// Stand-in for the MoEngage SDK's core providers of an SDK instance (not served): the batch
// repository over the instance's SQLite database (its DATAPOINTS and BATCH_DATA tables) and
// preferences, and the instance's cache of partner integrations. Batches are stored, not sent.
package provider

import android.content.ContentValues
import android.content.Context
import entities.BatchEntity
import entities.DataPointEntity
import identity.SdkIdentifiers
import prefs.DevicePreferences
import sdk.instances.SdkInstanceStore
import sdk.model.IntegrationMeta
import sdk.model.SdkInstance
import storage.PreferenceHolder
import storage.MoEPreferenceStore

object CoreInstanceProvider {
    private val caches = HashMap<String, CoreCache>()

    fun getRepository(sdkInstance: SdkInstance, context: Context): BatchRepository =
        BatchRepository(sdkInstance, context)

    fun getCache(sdkInstance: SdkInstance): CoreCache = synchronized(caches) {
        caches.getOrPut(sdkInstance.meta.instanceId) { CoreCache() }
    }
}

/** The instance's partner integrations that batches report. */
class CoreCache {
    val integrations: ArrayList<IntegrationMeta> = ArrayList()
}

class BatchRepository(sdkInstance: SdkInstance, context: Context) {
    private val database = SdkInstanceStore.authorityRepository(sdkInstance, context)
        .storage.components.keyValueStore.backend.database.helper.writableDatabase
    val localRepository = BatchLocalRepository(sdkInstance, context, database)

    /** Stores the batch; its row id, or -1 on failure. */
    fun writeBatch(batch: BatchEntity): Long =
        database.insert("BATCH_DATA", null, ContentValues().apply { put("batch_data", batch.payload?.toString()) })

    /** Deletes the data points; how many went, or -1 on failure. */
    fun deleteDataPoints(points: List<*>): Long = try {
        points.sumOf { database.delete("DATAPOINTS", "_id = ?", arrayOf((it as DataPointEntity).id.toString())).toLong() }
    } catch (e: Exception) {
        -1L
    }

    fun updateBatchNumber(batchNumber: Long) = localRepository.preferences.store.storeLong(batchNumber, "events_batch_number")
}

class BatchLocalRepository(sdkInstance: SdkInstance, context: Context, private val database: android.database.sqlite.SQLiteDatabase) {
    val preferences = PreferenceHolder(
        MoEPreferenceStore(context.getSharedPreferences("moe_${sdkInstance.meta.instanceId}", Context.MODE_PRIVATE)),
    )

    fun getDevicePreferences(): DevicePreferences =
        DevicePreferences(preferences.store.getBoolean("data_tracking_opt_out", false))

    fun isDeviceAddSuccessful(): Boolean = preferences.store.getBoolean("is_device_registered", false)

    fun getIdentifiers(): SdkIdentifiers =
        SdkIdentifiers(preferences.store.getString("user_attribute_unique_id"), preferences.store.getString("segment_anonymous_id"))

    /** The oldest stored data points, at most 100. */
    fun getDataPoints(): List<DataPointEntity> {
        val points = ArrayList<DataPointEntity>()
        database.query("DATAPOINTS", arrayOf("_id", "details", "timestamp"), null, null, null, null, "_id ASC", "100").use { cursor ->
            while (cursor.moveToNext()) {
                points.add(DataPointEntity(cursor.getLong(0), cursor.getString(1) ?: "{}", cursor.getLong(2)))
            }
        }
        return points
    }

    fun getSyncedAppVersion(): Int = preferences.store.getInt("core_module_synced_app_version", 0)
}
