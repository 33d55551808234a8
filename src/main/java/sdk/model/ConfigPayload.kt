/*
 * Holds a remote configuration as thirty immutable values: feature states as strings, intervals
 * and times as longs, counts as ints, and name or pattern collections as sets. It is a plain class
 * rather than a data class, so it supplies its own equals, hashCode and toString. Each of the
 * three covers every field in declaration order, so two payloads with the same contents compare
 * equal and hash alike. Adding a field means extending all three methods.
 */
package sdk.model

/**
 * The sets are typed HashSet<*>, so they accept elements of any type, which are compared by their
 * own equals. The payload keeps the set references it is given, so changing one of those sets
 * later changes this payload's equality and hash.
 */
internal class ConfigPayload(
    val appState: String,
    val inAppState: String,
    val geofenceState: String,
    val pushAmpState: String,
    val rttState: String,
    val periodicFlushState: String,
    val remoteLoggingState: String,
    val dataSyncRetryInterval: Long,
    val periodicFlushTime: Long,
    val eventBatchCount: Int,
    val pushAmpExpiryTime: Long,
    val pushAmpSyncDelay: Long,
    val blackListedEvents: HashSet<*>,
    val flushEvents: HashSet<*>,
    val userAttributeCacheTime: Long,
    val gdprEvents: HashSet<*>,
    val blockUniqueIdRegex: HashSet<*>,
    val rttSyncTime: Long,
    val sessionInActiveDuration: Long,
    val sourceIdentifiers: HashSet<*>,
    val logLevel: String,
    val blackListedUserAttributes: HashSet<*>,
    val cardState: String,
    val inAppsStatsLoggingState: String,
    val whitelistedOEMs: HashSet<*>,
    val whitelistedEvents: HashSet<*>,
    val backgroundModeDataSyncInterval: Long,
    val gzipState: String,
    val syncInterval: Long,
    val reportAddMaxRetryCount: Int
) {
    /**
     * Compares field by field and returns false at the first difference. The identity check is
     * only a shortcut, and the type check also rejects null, since null !is ConfigPayload.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigPayload) return false

        if (appState != other.appState) return false
        if (inAppState != other.inAppState) return false
        if (geofenceState != other.geofenceState) return false
        if (pushAmpState != other.pushAmpState) return false
        if (rttState != other.rttState) return false
        if (periodicFlushState != other.periodicFlushState) return false
        if (remoteLoggingState != other.remoteLoggingState) return false
        if (dataSyncRetryInterval != other.dataSyncRetryInterval) return false
        if (periodicFlushTime != other.periodicFlushTime) return false
        if (eventBatchCount != other.eventBatchCount) return false
        if (pushAmpExpiryTime != other.pushAmpExpiryTime) return false
        if (pushAmpSyncDelay != other.pushAmpSyncDelay) return false
        // Sets compare by contents: two HashSets holding the same elements are equal whatever
        // their insertion order or capacity.
        if (blackListedEvents != other.blackListedEvents) return false
        if (flushEvents != other.flushEvents) return false
        if (userAttributeCacheTime != other.userAttributeCacheTime) return false
        if (gdprEvents != other.gdprEvents) return false
        if (blockUniqueIdRegex != other.blockUniqueIdRegex) return false
        if (rttSyncTime != other.rttSyncTime) return false
        if (sessionInActiveDuration != other.sessionInActiveDuration) return false
        if (sourceIdentifiers != other.sourceIdentifiers) return false
        if (logLevel != other.logLevel) return false
        if (blackListedUserAttributes != other.blackListedUserAttributes) return false
        if (cardState != other.cardState) return false
        if (inAppsStatsLoggingState != other.inAppsStatsLoggingState) return false
        if (whitelistedOEMs != other.whitelistedOEMs) return false
        if (whitelistedEvents != other.whitelistedEvents) return false
        if (backgroundModeDataSyncInterval != other.backgroundModeDataSyncInterval) return false
        if (gzipState != other.gzipState) return false
        if (syncInterval != other.syncInterval) return false
        if (reportAddMaxRetryCount != other.reportAddMaxRetryCount) return false

        return true
    }

    /**
     * Folds each field's hash into a running result with the multiply-by-31 step, over the same
     * fields that equals compares, so equal payloads always get equal hashes. For example, if
     * appState hashes to 1 and inAppState to 2, the result is 31 * 1 + 2 = 33 after the second
     * step. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = appState.hashCode()
        result = 31 * result + inAppState.hashCode()
        result = 31 * result + geofenceState.hashCode()
        result = 31 * result + pushAmpState.hashCode()
        result = 31 * result + rttState.hashCode()
        result = 31 * result + periodicFlushState.hashCode()
        result = 31 * result + remoteLoggingState.hashCode()
        // Long.hashCode is the low 32 bits xor the high 32 bits, so a small value such as 5 hashes
        // to 5.
        result = 31 * result + dataSyncRetryInterval.hashCode()
        result = 31 * result + periodicFlushTime.hashCode()
        // An Int field is added as it is, because an Int's hash is its own value.
        result = 31 * result + eventBatchCount
        result = 31 * result + pushAmpExpiryTime.hashCode()
        result = 31 * result + pushAmpSyncDelay.hashCode()
        // A set's hash is the sum of its elements' hashes, which does not depend on order and so
        // agrees with set equality.
        result = 31 * result + blackListedEvents.hashCode()
        result = 31 * result + flushEvents.hashCode()
        result = 31 * result + userAttributeCacheTime.hashCode()
        result = 31 * result + gdprEvents.hashCode()
        result = 31 * result + blockUniqueIdRegex.hashCode()
        result = 31 * result + rttSyncTime.hashCode()
        result = 31 * result + sessionInActiveDuration.hashCode()
        result = 31 * result + sourceIdentifiers.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + blackListedUserAttributes.hashCode()
        result = 31 * result + cardState.hashCode()
        result = 31 * result + inAppsStatsLoggingState.hashCode()
        result = 31 * result + whitelistedOEMs.hashCode()
        result = 31 * result + whitelistedEvents.hashCode()
        result = 31 * result + backgroundModeDataSyncInterval.hashCode()
        result = 31 * result + gzipState.hashCode()
        result = 31 * result + syncInterval.hashCode()
        result = 31 * result + reportAddMaxRetryCount
        return result
    }

    /**
     * Lists every field as name=value for logging; sets appear in their own bracketed form, such
     * as [a, b].
     */
    override fun toString(): String {
        return "ConfigPayload(" +
            "appState=$appState, " +
            "inAppState=$inAppState, " +
            "geofenceState=$geofenceState, " +
            "pushAmpState=$pushAmpState, " +
            "rttState=$rttState, " +
            "periodicFlushState=$periodicFlushState, " +
            "remoteLoggingState=$remoteLoggingState, " +
            "dataSyncRetryInterval=$dataSyncRetryInterval, " +
            "periodicFlushTime=$periodicFlushTime, " +
            "eventBatchCount=$eventBatchCount, " +
            "pushAmpExpiryTime=$pushAmpExpiryTime, " +
            "pushAmpSyncDelay=$pushAmpSyncDelay, " +
            "blackListedEvents=$blackListedEvents, " +
            "flushEvents=$flushEvents, " +
            "userAttributeCacheTime=$userAttributeCacheTime, " +
            "gdprEvents=$gdprEvents, " +
            "blockUniqueIdRegex=$blockUniqueIdRegex, " +
            "rttSyncTime=$rttSyncTime, " +
            "sessionInActiveDuration=$sessionInActiveDuration, " +
            "sourceIdentifiers=$sourceIdentifiers, " +
            "logLevel=$logLevel, " +
            "blackListedUserAttributes=$blackListedUserAttributes, " +
            "cardState=$cardState, " +
            "inAppsStatsLoggingState=$inAppsStatsLoggingState, " +
            "whitelistedOEMs=$whitelistedOEMs, " +
            "whitelistedEvents=$whitelistedEvents, " +
            "backgroundModeDataSyncInterval=$backgroundModeDataSyncInterval, " +
            "gzipState=$gzipState, " +
            "syncInterval=$syncInterval, " +
            "reportAddMaxRetryCount=$reportAddMaxRetryCount" +
            ")"
    }
}
