package config

/**
 * A holder of cached data (a repository or the config) that drops it when the customer, store or
 * language changes.
 */
interface Resettable {
    fun reset()
}
