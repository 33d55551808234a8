// Stand-in for the MoEngage push module's inbox storage of an SDK instance (not served): the
// MESSAGES table (inbox), the campaign list and the re-post campaigns, in one SQLite database.
package inboxstorage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import records.CampaignPayloadModel
import sdk.model.SdkInstance

object SdkInstanceStore {
    private val storages = HashMap<String, InboxStorage>()

    fun storageFor(sdkInstance: SdkInstance, context: Context): InboxStorage = synchronized(storages) {
        storages.getOrPut(sdkInstance.meta.instanceId) {
            InboxStorage(DbAdapter(InboxDatabase(context.applicationContext, "moe_inbox_${sdkInstance.meta.instanceId}.db")))
        }
    }
}

class InboxStorage(val dbAdapter: DbAdapter) {
    /** Adds the campaign to the inbox, unclicked; the new row id, or -1. */
    fun insertEntity(entity: CampaignPayloadModel): Long {
        val values = ContentValues()
        values.put("campaign_id", entity.campaignId)
        values.put("msg_tag", entity.tag)
        values.put("gtime", entity.receivedTime)
        values.put("msg", entity.payload)
        values.put("msg_ttl", entity.expiry)
        values.put("msgclicked", false)
        return dbAdapter.insert("MESSAGES", values)
    }
}

class DbAdapter(private val helper: SQLiteOpenHelper) {
    fun insert(table: String, values: ContentValues): Long = helper.writableDatabase.insert(table, null, values)

    fun updateRows(table: String, values: ContentValues, whereClause: String, whereArgs: Array<String>): Int =
        helper.writableDatabase.update(table, values, whereClause, whereArgs)

    fun count(table: String, whereClause: String, whereArgs: Array<String>): Long =
        android.database.DatabaseUtils.queryNumEntries(helper.readableDatabase, table, whereClause, whereArgs)

    fun clearTable(table: String) {
        helper.writableDatabase.delete(table, null, null)
    }
}

private class InboxDatabase(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS MESSAGES (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, " +
                "msg_tag TEXT, gtime INTEGER, msg TEXT, msg_ttl INTEGER, msgclicked INTEGER DEFAULT 0)",
        )
        db.execSQL("CREATE TABLE IF NOT EXISTS CAMPAIGNLIST (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, ttl INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS PUSH_REPOST_CAMPAIGNS (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, campaign_payload TEXT, expiry_time INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
