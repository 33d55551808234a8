// Stand-in for the MoEngage SDK's table columns (not served), as the instance database has them.
package contract

object Columns {
    val ATTRIBUTE_CACHE = arrayOf("name", "value")
    val KEY_VALUE_STORE = arrayOf("key", "value", "timestamp")
    val DATAPOINTS = arrayOf("_id", "details", "timestamp")
    val BATCH_DATA = arrayOf("_id", "batch_data")
    val USER_ATTRIBUTES = arrayOf("_id", "attribute_name", "attribute_value")
}
