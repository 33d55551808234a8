// Stand-in for the Tordanix (renamed Ometria) SDK's local data store (not served): the SDK's values
// in a Preferences DataStore (androidx.datastore) under the typed keys of AddressApi. Reads go
// through MappedFlow/ValueCollector, writes through the SDK's own edit lambdas (CustomerIdWriter,
// EventsWriter...), and the first read moves the older SharedPreferences values in (StateRestorer).
package app.tordanix.events

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import flow.MappedFlow
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.TordanixEvent
import settings.PreferencesHolder

class LocalDataStore(val context: Context) {
    private val eventsLock = Mutex()

    /** The SDK's data store in [context]'s files; one instance a file, as DataStore requires. */
    fun getDataStore(context: Context): DataStore<Preferences> {
        val file = File(context.filesDir, "datastore/tordanix.preferences_pb")
        return synchronized(stores) {
            stores.getOrPut(file.absolutePath) {
                PreferenceDataStoreFactory.create(migrations = listOf(migration(context))) { file }
            }
        }
    }

    private val dataStore: DataStore<Preferences> get() = getDataStore(context)

    @Suppress("UNCHECKED_CAST")
    private suspend fun write(writer: Any) {
        ioLock.withLock { dataStore.edit(writer as suspend (MutablePreferences) -> Unit) }
    }

    private suspend fun read(kind: Int): Any? = ioLock.withLock { MappedFlow(dataStore.data, kind).first() }

    /** True until the app's first run has been tracked. */
    suspend fun loadSettings(): Boolean = read(KIND_FIRST_APP_RUN) as Boolean

    /** True until the first permission update has been sent. */
    suspend fun loadPermissions(): Boolean = read(KIND_FIRST_PERMISSION_UPDATE) as Boolean

    suspend fun loadTimestamp(default: Long): Long = read(KIND_PUSH_TOKEN_REFRESH) as Long? ?: default

    @Suppress("UNCHECKED_CAST")
    suspend fun loadEvents(): List<TordanixEvent> = read(KIND_EVENTS) as List<TordanixEvent>

    suspend fun loadInstallationId(default: String?): String? = read(KIND_INSTALLATION_ID) as String? ?: default

    suspend fun loadPushToken(default: String?): String? = read(KIND_PUSH_TOKEN) as String? ?: default

    suspend fun loadCustomerId(default: String?): String? = read(KIND_CUSTOMER_ID) as String? ?: default

    suspend fun loadEmail(default: String?): String? = read(KIND_EMAIL) as String? ?: default

    suspend fun loadStoreId(default: String?): String? = read(KIND_STORE_ID) as String? ?: default

    suspend fun getApiToken(): String? = read(KIND_API_TOKEN) as String?

    /** Sets the flushed flag of the stored events among [items] (all when null) to [flag]. */
    suspend fun loadCustomer(items: List<TordanixEvent>?, flag: Boolean) = eventsLock.withLock {
        val ids = items?.map { it.id }?.toSet()
        val events = ArrayList(loadEvents())
        for (event in events) if (ids == null || event.id in ids) event.flushed = flag
        write(EventsWriter(events, null))
    }

    /** Drops the stored events that were flushed. */
    suspend fun flushPending() = eventsLock.withLock {
        write(EventsListWriter(loadEvents().filter { !it.flushed }, null))
    }

    suspend fun saveEvent(event: TordanixEvent) = eventsLock.withLock {
        write(EventsWriter(ArrayList(loadEvents() + event), null))
    }

    suspend fun clearEvents() = eventsLock.withLock { write(EventsClearer(2, null)) }

    suspend fun saveInstallationId(id: String?) = write(InstallationIdWriter(id, null))

    suspend fun savePushToken(token: String) = write(PushTokenWriter(token, null))

    suspend fun saveCustomerId(id: String?) = write(CustomerIdWriter(id, null))

    suspend fun saveEmail(email: String?) = write(EmailWriter(email, null))

    suspend fun saveStoreId(id: String?) = write(StoreIdWriter(id, null))

    suspend fun saveTimestamp(time: Long) = write(TimestampWriter(time, null))

    suspend fun saveFirstRunDone() = write(FirstRunFlagWriter(2, null))

    suspend fun saveFirstPermissionUpdateSent() = write(PermissionFlagWriter(2, null))

    suspend fun clearIdentity() = write(IdentityClearer(2, null))

    /** The stored value of the key named [key] as text, null when absent. */
    fun getString(key: String): String? = runBlocking {
        ioLock.withLock { dataStore.data.first() }.asMap().entries.firstOrNull { it.key.name == key }?.value?.toString()
    }

    fun putString(key: String, value: String) = runBlocking {
        ioLock.withLock { dataStore.edit { it[stringPreferencesKey(key)] = value } }
        Unit
    }

    fun remove(key: String) = runBlocking {
        ioLock.withLock { dataStore.edit { prefs -> prefs.asMap().keys.filter { it.name == key }.forEach { prefs.remove(it) } } }
        Unit
    }

    companion object {
        const val KIND_FIRST_APP_RUN = 0
        const val KIND_FIRST_PERMISSION_UPDATE = 1
        const val KIND_NOTIFICATIONS_ENABLED = 2
        const val KIND_PUSH_TOKEN_REFRESH = 3
        const val KIND_EVENTS = 4
        const val KIND_INSTALLATION_ID = 5
        const val KIND_PUSH_TOKEN = 6
        const val KIND_CUSTOMER_ID = 7
        const val KIND_EMAIL = 8
        const val KIND_STORE_ID = 9
        const val KIND_API_TOKEN = 10

        private val stores = HashMap<String, DataStore<Preferences>>()

        /**
         * Serialises the reads and writes: DataStore's lock-free read can meet its first write
         * between opening the file and checking that it exists, and then fails.
         */
        private val ioLock = Mutex()

        /** The value one read kind takes from a snapshot (ValueCollector). */
        fun valueOf(kind: Int, prefs: Preferences): Any? = when (kind) {
            KIND_FIRST_APP_RUN -> prefs[AddressApi.FIRST_APP_RUN] ?: true
            KIND_FIRST_PERMISSION_UPDATE -> prefs[AddressApi.FIRST_PERMISSION_UPDATE_EVENT] ?: true
            KIND_NOTIFICATIONS_ENABLED -> prefs[AddressApi.ARE_NOTIFICATIONS_ENABLED] ?: true
            KIND_PUSH_TOKEN_REFRESH -> prefs[AddressApi.LAST_PUSH_TOKEN_REFRESH_TIMESTAMP]
            KIND_EVENTS -> parseAnalyticsEvents(prefs[AddressApi.EVENTS] ?: "[]")
            KIND_INSTALLATION_ID -> prefs[AddressApi.INSTALLATION_ID]
            KIND_PUSH_TOKEN -> prefs[AddressApi.PUSH_TOKEN]
            KIND_CUSTOMER_ID -> prefs[AddressApi.CUSTOMER_ID]
            KIND_EMAIL -> prefs[AddressApi.EMAIL]
            KIND_STORE_ID -> prefs[AddressApi.STORE_ID]
            KIND_API_TOKEN -> prefs[AddressApi.API_TOKEN]
            else -> throw IllegalArgumentException("read kind $kind")
        }

        /** Moves the SDK's older SharedPreferences values into the data store, once. */
        private fun migration(context: Context) = object : DataMigration<Preferences> {
            val holder = PreferencesHolder(context)

            override suspend fun shouldMigrate(currentData: Preferences) = holder.preferences.all.isNotEmpty()

            @Suppress("UNCHECKED_CAST")
            override suspend fun migrate(currentData: Preferences): Preferences {
                val prefs = currentData.toMutablePreferences()
                (StateRestorer(holder, null) as suspend (MutablePreferences) -> Unit).invoke(prefs)
                return prefs.toPreferences()
            }

            override suspend fun cleanUp() = Unit
        }

        @Volatile
        var instance: LocalDataStore? = null

        fun getInstance(context: Context): LocalDataStore =
            instance ?: synchronized(this) {
                instance ?: LocalDataStore(context.applicationContext).also { instance = it }
            }
    }
}
