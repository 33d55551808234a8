// Stand-in for the MoEngage SDK's entity marshaller (not served): a row read from a cursor and the
// values written back. With no encrypted storage here, rows are copied as they are.
package marshalling

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import sdk.model.SdkInstance

@Suppress("UNUSED_PARAMETER")
class EntityMarshaller(context: Context, sdkInstance: SdkInstance) {
    fun cachedAttributeFromCursor(cursor: Cursor) = rowOf(cursor)
    fun cachedAttributeToValues(row: ContentValues) = row
    fun keyValueFromCursor(cursor: Cursor) = rowOf(cursor)
    fun keyValueToValues(row: ContentValues) = row
    fun dataPointFromCursor(cursor: Cursor) = rowOf(cursor)
    fun dataPointToValues(row: ContentValues) = row
    fun batchFromCursor(cursor: Cursor) = rowOf(cursor)
    fun batchToValues(row: ContentValues) = row
    fun attributeFromCursor(cursor: Cursor) = rowOf(cursor)
    fun attributeToValues(row: ContentValues) = row

    private fun rowOf(cursor: Cursor): ContentValues {
        val row = ContentValues()
        for (index in 0 until cursor.columnCount) {
            val name = cursor.getColumnName(index)
            when (cursor.getType(index)) {
                Cursor.FIELD_TYPE_NULL -> row.putNull(name)
                Cursor.FIELD_TYPE_INTEGER -> row.put(name, cursor.getLong(index))
                Cursor.FIELD_TYPE_FLOAT -> row.put(name, cursor.getDouble(index))
                Cursor.FIELD_TYPE_BLOB -> row.put(name, cursor.getBlob(index))
                else -> row.put(name, cursor.getString(index))
            }
        }
        return row
    }
}
