/*
 * Stores single values in SharedPreferences and keeps string lists as one JSON array string under
 * a single key, which readList and getStringSet decode. Each write opens its own editor and
 * commits it with apply.
 */
package storage

import android.content.SharedPreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Writes and reads single preference values; lists of strings are kept as one JSON array string.
 */
object PreferenceStore {
    private val stringList = ListSerializer(String.serializer())

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        // A null value removes the key; apply updates memory at once and writes to disk in the
        // background.
        preferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putList(preferences: SharedPreferences, key: String, value: List<String>) {
        // For example ["a","b"] is stored as the string ["a","b"].
        putString(preferences, key, Json.encodeToString(stringList, value))
    }

    @JvmStatic
    fun readList(preferences: SharedPreferences, key: String): List<String> {
        // A missing key reads as an empty list; a stored string that is not a JSON string array
        // makes decoding throw.
        val json = preferences.getString(key, null) ?: return emptyList()
        return Json.decodeFromString(stringList, json)
    }

    @JvmStatic
    fun getStringSet(preferences: SharedPreferences, key: String): Set<String> = readList(preferences, key).toSet()
}
