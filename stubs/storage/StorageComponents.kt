// Stand-in for the MoEngage SDK's storage components of an SDK instance (not served): its
// key-value store and its preference store.
package storage

import android.content.SharedPreferences
import crypto.PreferenceProvider
import keyvalue.KeyValueStore
import prefstore.SharedPrefStore
import sdkcontext.SdkContext

class StorageComponents(val keyValueStore: KeyValueStore, val preferences: InstancePreferences) {
    /** The SDK's own order (chat.state.StorageProvider): preference store, database, key-value store. */
    constructor(preferenceStore: PreferenceProvider, dbAdapter: SdkContext, keyValueStore: KeyValueStore) :
        this(keyValueStore, InstancePreferences(preferenceStore))
}

/** The instance's preference store. */
class InstancePreferences(val store: PreferenceProvider) {
    constructor(preferences: SharedPreferences) : this(SharedPrefStore(preferences))

    fun removeKey(key: String) {
        store.remove(key)
    }
}
