// Stand-in for the MoEngage SDK's storage components of an SDK instance (not served): its
// key-value store and its shared preferences.
package storage

import android.content.SharedPreferences
import keyvalue.KeyValueStore

class StorageComponents(val keyValueStore: KeyValueStore, val preferences: InstancePreferences)

/** The instance's shared preferences. */
class InstancePreferences(private val preferences: SharedPreferences) {
    fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }
}
