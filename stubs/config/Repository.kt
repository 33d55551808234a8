// Stand-in for the Tordanix (renamed Ometria) SDK's repository (not served): the profile's and
// installation's identifiers in the local data store, the tracked events in memory for the process.
// With no Tordanix server here the remote source sends nothing.
package config

import app.tordanix.events.LocalDataStore
import data.RemoteDataSource
import executor.SdkExecutor
import model.TordanixEvent

class Repository(
    val remoteDataSource: RemoteDataSource,
    val localDataStore: LocalDataStore,
    val executor: SdkExecutor,
) {
    private val events = ArrayList<TordanixEvent>()

    fun saveEvent(event: TordanixEvent) = synchronized(events) { events.add(event); Unit }

    fun getEvents(): List<TordanixEvent> = synchronized(events) { events.toList() }

    fun savePushToken(token: String) = localDataStore.putString("PUSH_TOKEN_KEY", token)

    fun getInstallationId(): String? = localDataStore.getString("INSTALLATION_ID_KEY")

    fun saveInstallationId(installationId: String) = localDataStore.putString("INSTALLATION_ID_KEY", installationId)

    fun saveApiToken(apiToken: String) = localDataStore.putString("API_TOKEN_KEY", apiToken)

    fun getPushToken(): String? = localDataStore.getString("PUSH_TOKEN_KEY")

    fun getCustomerId(): String? = localDataStore.getString("CUSTOMER_ID_KEY")

    fun getEmail(): String? = localDataStore.getString("EMAIL_KEY")

    fun getStoreId(): String? = localDataStore.getString("STORE_ID_KEY")

    fun getTrackingId(): String? = localDataStore.getString("TRACKING_ID_KEY")

    suspend fun getAccountId(): String? = localDataStore.getString("ACCOUNT_ID_KEY")

    /** The identifiers the profile is known by, each null when not set. */
    fun getProfileIdentity(): Map<String, String?> =
        mapOf("customerId" to getCustomerId(), "email" to getEmail(), "storeId" to getStoreId())

    fun clearProfile() {
        localDataStore.remove("CUSTOMER_ID_KEY")
        localDataStore.remove("EMAIL_KEY")
        localDataStore.remove("STORE_ID_KEY")
    }
}
