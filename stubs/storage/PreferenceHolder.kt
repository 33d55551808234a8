// Stand-in for the MoEngage SDK's preference store of an instance (not served): typed reads and
// writes on its shared preferences.
package storage

import android.content.SharedPreferences
import crypto.PreferenceProvider
import prefstore.SharedPrefStore

class PreferenceHolder(val store: MoEPreferenceStore)

/** The typed reads and writes over the instance's preference store (plain or encrypted). */
class MoEPreferenceStore(private val store: PreferenceProvider) {
    constructor(preferences: SharedPreferences) : this(SharedPrefStore(preferences))

    fun getLong(key: String, default: Long): Long = store.getLong(key, default)
    fun getInt(key: String, default: Int): Int = store.getInt(key, default)
    fun getBoolean(key: String, default: Boolean): Boolean = store.getBoolean(key, default)
    fun getString(key: String): String? = store.getString(key, null)
    fun putString(key: String, value: String) = store.putString(key, value)
    fun putStringSet(key: String, value: Set<String>) = store.putStringSet(key, value)
    fun storeInt(value: Int, key: String) = store.putInt(value, key)
    fun storeLong(value: Long, key: String) = store.putLong(value, key)
    fun putFloat(key: String, value: Float) = store.putFloat(key, value)
    fun putBoolean(key: String, value: Boolean) = store.putBoolean(key, value)
}
