package cache

import config.Resettable
import config.VennConfig

/**
 * Drops the data that the app's repositories and the config hold in memory, so that the next
 * screens load it again for the current customer, store and language.
 */
class Repository(
    private val vennConfig: VennConfig,
    private val repositories: Set<Resettable>,
) {
    /** Resets every repository's cached data; the config stays. */
    fun clearCachedData() {
        repositories.forEach { it.reset() }
    }

    /** Resets the repositories and the config, so the config is loaded again too. */
    fun refreshCachedData() {
        clearCachedData()
        vennConfig.reset()
    }

    /** On logout: the customer's cached data goes. */
    fun clear() = clearCachedData()
}
