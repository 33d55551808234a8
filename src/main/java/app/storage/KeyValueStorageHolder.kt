/*
 * Wraps a single PreferenceStore, exposing it as keyValueStorage.
 */
package app.storage

import app.storage2.PreferenceStore

class KeyValueStorageHolder(
    val keyValueStorage: PreferenceStore,
)
