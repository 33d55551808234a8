package app.prefs

import android.content.SharedPreferences
import storage.PreferenceStore

/** Stores [value] under [key] in [preferences] (applied at once). */
fun saveBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
    PreferenceStore.putBoolean(preferences, key, value)
