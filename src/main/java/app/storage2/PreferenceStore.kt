package app.storage2

import android.content.SharedPreferences

/**
 * Thin wrapper around one [SharedPreferences] file.
 */
class PreferenceStore(val prefs: SharedPreferences) {

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    /**
     * Returns every persisted `settings-` entry whose value is a string.
     */
    fun getSettingsEntries(): LinkedHashMap<String, String> {
        val entries = LinkedHashMap<String, String>()
        val all = prefs.all
        // Non-string values under a settings- key are left out, and insertion order follows the
        // map returned by prefs.all.
        for ((key, value) in all) {
            if (key.startsWith("settings-") && value is String) {
                entries[key] = value
            }
        }
        return entries
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Removes every key that starts with [prefix] and whose remainder is not in [suffixes].
     */
    fun removeKeysNotIn(prefix: String, suffixes: Set<String>) {
        // All removals go into one editor applied once, so none are written until the loop ends.
        // Keys are read from a snapshot taken before the edit.
        val editor = prefs.edit()
        for (key in prefs.all.keys) {
            // A key equal to the prefix has an empty remainder and is removed unless the empty
            // string is in suffixes.
            if (key.startsWith(prefix) && !suffixes.contains(key.removePrefix(prefix))) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    /**
     * The value comes before the key here, unlike putString.
     */
    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }
}
