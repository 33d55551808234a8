/*
 * Holds sync, flush, session and cache intervals, batch and event limits, a tracking switch and
 * several string sets as read-only properties fixed at construction.
 */
package app.config2

class SdkConfig(
    val syncInterval: Long,
    val flushInterval: Long,
    val batchSize: Int,
    val blackListedEvents: HashSet<String>,
    val flushEvents: HashSet<String>,
    val sessionTimeout: Long,
    val gdprEvents: HashSet<String>,
    val blockUniqueIdRegex: HashSet<String>,
    val blackListedUserAttributes: HashSet<String>,
    val isTrackingEnabled: Boolean,
    whitelistedEvents: HashSet<String>,
    val cacheExpiry: Long,
    val eventLimit: Int,
)
