package app.config

/**
 * Represents a request to change the cloned store.
 *
 * @property cloneStoreKey The key of the cloned store to switch to.
 */
data class ChangeCloneStore(val cloneStoreKey: String) : SuspendMarker()
