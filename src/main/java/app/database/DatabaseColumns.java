/*
 * Column projections for seven tables, each listing _id first; a query using one returns its
 * columns in the array's order, so positional cursor reads depend on that order staying fixed.
 */
package app.database;

public abstract class DatabaseColumns {
    public static final String[] TRACKED_VALUE_COLUMNS = {"_id", "name", "value", "last_tracked_time", "datatype"};
    public static final String[] BATCH_DATA_COLUMNS = {"_id", "batch_data", "retry_count", "retry_reason"};
    public static final String[] CAMPAIGN_TTL_COLUMNS = {"_id", "campaign_id", "ttl"};
    public static final String[] DATA_POINT_COLUMNS = {"_id", "gtime", "details"};
    public static final String[] ATTRIBUTE_COLUMNS = {"_id", "attribute_name", "attribute_value"};
    public static final String[] KEY_VALUE_COLUMNS = {"_id", "key", "value", "timestamp"};
    public static final String[] CAMPAIGN_PAYLOAD_COLUMNS = {"_id", "campaign_id", "campaign_payload", "expiry_time"};
}
