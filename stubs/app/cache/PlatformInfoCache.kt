// Stand-in for the MoEngage SDK's cache of the platform info (not served): the value the SDK last
// stored, read by its initialisation log messages.
package app.cache

object PlatformInfoCache {
    /** The cached value; null until the SDK stores one. */
    @Volatile
    @JvmStatic
    var currentTime: Any? = null
}
