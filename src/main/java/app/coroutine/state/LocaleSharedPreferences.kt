package app.coroutine.state

import android.content.SharedPreferences

/**
 * The legacy locale SharedPreferences file ("LOCALE_SHARED_PREFERENCES"): the language the user
 * chose, which LocaleActivity applies to each activity's context, and the older store keys that
 * ConfigRepository moves into the data store.
 */
class LocaleSharedPreferences(val preferences: SharedPreferences) {

    var languageSelected: String?
        get() = preferences.getString("languageSelected", null)
        set(value) {
            preferences.edit().putString("languageSelected", value).apply()
        }
}
