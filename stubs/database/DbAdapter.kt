// Stand-in for the MoEngage SDK's database adapter (not served): queries and inserts on an
// instance's SQLite database.
package database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import common.QueryParams

class DbAdapter(private val database: SQLiteDatabase) {
    fun query(table: String, params: QueryParams): Cursor? =
        database.query(table, params.columns, null, null, null, null, null)

    fun insert(table: String, values: ContentValues): Long = database.insert(table, null, values)
}
