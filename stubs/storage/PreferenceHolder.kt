// Stand-in for the MoEngage SDK's preference store of an instance (not served): typed reads and
// writes on its shared preferences.
package storage

import android.content.SharedPreferences

class PreferenceHolder(val store: MoEPreferenceStore)

class MoEPreferenceStore(private val preferences: SharedPreferences) {
    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)
    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)
    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)
    fun getString(key: String): String? = preferences.getString(key, null)
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
    fun putStringSet(key: String, value: Set<String>) = preferences.edit().putStringSet(key, value).apply()
    fun storeInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()
    fun storeLong(value: Long, key: String) = preferences.edit().putLong(key, value).apply()
    fun putFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
