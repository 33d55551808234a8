package continuation

/**
 * A configuration value store read by key through a suspending source (a DataStore, a remote
 * config fetch). [load] is the suspend function whose frame is [SuspendResultContinuation]: it
 * keeps the store and the key across the read, and gives the fallback when the source has no
 * value under the key (or no key is given).
 */
class ConfigStore(private val source: suspend (String) -> String?) {
    suspend fun load(key: String?, fallback: String?): String? {
        if (key == null) return fallback
        return source(key) ?: fallback
    }
}
