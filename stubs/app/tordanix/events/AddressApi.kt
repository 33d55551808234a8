// Stand-in for the Tordanix (renamed Ometria) SDK's data store keys (not served): one typed
// Preferences key per stored value, named as the SDK's older SharedPreferences keys (the migration
// in StateRestorer reads those names).
package app.tordanix.events

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object AddressApi {
    @JvmField val FIRST_APP_RUN = booleanPreferencesKey("IS_FIRST_APP_RUN_KEY")
    @JvmField val EVENTS = stringPreferencesKey("EVENTS_KEY")
    @JvmField val ARE_NOTIFICATIONS_ENABLED = booleanPreferencesKey("ARE_NOTIFICATIONS_ENABLED_KEY")
    @JvmField val FIRST_PERMISSION_UPDATE_EVENT = booleanPreferencesKey("IS_FIRST_PERMISSION_UPDATE_EVENT_KEY")
    @JvmField val LAST_PUSH_TOKEN_REFRESH_TIMESTAMP = longPreferencesKey("LAST_PUSH_TOKEN_REFRESH_TIMESTAMP_KEY")
    @JvmField val INSTALLATION_ID = stringPreferencesKey("INSTALLATION_ID_KEY")
    @JvmField val PUSH_TOKEN = stringPreferencesKey("PUSH_TOKEN_KEY")
    @JvmField val CUSTOMER_ID = stringPreferencesKey("CUSTOMER_ID_KEY")
    @JvmField val EMAIL = stringPreferencesKey("EMAIL_KEY")
    @JvmField val STORE_ID = stringPreferencesKey("STORE_ID_KEY")
    @JvmField val SDK_VERSION_RN = stringPreferencesKey("SDK_VERSION_RN_KEY")
    @JvmField val API_TOKEN = stringPreferencesKey("API_TOKEN_KEY")
}
