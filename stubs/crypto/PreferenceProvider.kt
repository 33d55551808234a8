// Stand-in for the MoEngage SDK's preference store interface of an SDK instance (not served):
// typed reads and writes by key, as the plain store (prefstore.SharedPrefStore) and the encrypted
// one (app.prefs.EncryptedPreferences) give them. The members are those the code calls and
// implements; putInt and putLong take the value first.
package crypto

interface PreferenceProvider {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String, defaultValue: Long): Long

    fun getString(key: String, defaultValue: String?): String?

    /** The string set of the activities already sent ("sent_activity_list"), or [defaultValue]. */
    fun getStringSet(defaultValue: Set<String>): Set<*>

    fun putBoolean(key: String, value: Boolean)

    fun putFloat(key: String, value: Float)

    fun putInt(value: Int, key: String)

    fun putLong(value: Long, key: String)

    fun putString(key: String, value: String)

    fun putStringSet(key: String, stringSet: Set<String>)

    fun remove(key: String)
}
