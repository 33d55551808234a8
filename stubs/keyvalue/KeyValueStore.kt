// Stand-in for the MoEngage SDK's key-value store of an SDK instance (not served): one SQLite
// database per instance holding the KEY_VALUE_STORE table, and the log message of a failed delete.
package keyvalue

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The instance database's open helper; it creates the SDK's tables. */
class ComposeTintState(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS KEY_VALUE_STORE (key TEXT PRIMARY KEY, value TEXT, timestamp INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS DATAPOINTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, details TEXT, timestamp INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS ATTRIBUTE_CACHE (name TEXT PRIMARY KEY, value TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS BATCH_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, batch_data TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** The instance database; [helper] opens it. */
class KeyValueDatabase(val helper: ComposeTintState)

class KeyValueBackend(val database: KeyValueDatabase)

class KeyValueStore(val backend: KeyValueBackend) {
    /** The store over the instance's database that [dbAdapter] opens. */
    constructor(context: Context, dbAdapter: sdkcontext.SdkContext, sdkInstance: sdk.model.SdkInstance) :
        this(KeyValueBackend(dbAdapter.database))

    /** The entry stored under [key], or null. */
    fun getEntry(key: String): KeyValueEntry? =
        backend.database.helper.readableDatabase.rawQuery(
            "SELECT value, timestamp FROM KEY_VALUE_STORE WHERE key = ?",
            arrayOf(key),
        ).use { if (it.moveToFirst()) KeyValueEntry(key, it.getString(0), it.getLong(1)) else null }

    fun put(key: String, value: String) {
        val values = ContentValues()
        values.put("key", key)
        values.put("value", value)
        values.put("timestamp", System.currentTimeMillis())
        backend.database.helper.writableDatabase
            .insertWithOnConflict("KEY_VALUE_STORE", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

class KeyValueEntry(val key: String, val value: String, val timestamp: Long)

/** The message logged when the stored remote configuration can't be deleted from [database]. */
class ClearRemoteConfigSupplier(private val database: KeyValueDatabase, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Core_KeyValueStore clearRemoteConfiguration(): delete failed in ${database.helper.databaseName}"
}
