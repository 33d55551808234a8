// Stand-in for the Tordanix (renamed Ometria) SDK's local data store (not served; its DataStore
// code isn't in the build): the SDK's stored values in the application's shared preferences, under
// the keys the SDK's own preferences use.
package app.tordanix.events

import android.content.Context
import android.content.SharedPreferences

class LocalDataStore(val context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("tordanix_local_data_store", Context.MODE_PRIVATE)

    suspend fun getApiToken(): String? = getString("API_TOKEN_KEY")

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        @Volatile
        var instance: LocalDataStore? = null

        fun getInstance(context: Context): LocalDataStore =
            instance ?: synchronized(this) {
                instance ?: LocalDataStore(context.applicationContext).also { instance = it }
            }
    }
}
