// Stand-in for the Tordanix (renamed Ometria) SDK's repository (not served): the profile's and
// installation's identifiers and the tracked events in the local data store. With no Tordanix server
// here the remote source sends nothing.
package config

import app.tordanix.events.LocalDataStore
import data.RemoteDataSource
import executor.SdkExecutor
import kotlinx.coroutines.runBlocking
import model.TordanixEvent

class Repository(
    val remoteDataSource: RemoteDataSource,
    val localDataStore: LocalDataStore,
    val executor: SdkExecutor,
) {
    fun saveEvent(event: TordanixEvent) = runBlocking { localDataStore.saveEvent(event) }

    fun getEvents(): List<TordanixEvent> = runBlocking { localDataStore.loadEvents() }

    fun savePushToken(token: String) = runBlocking { localDataStore.savePushToken(token) }

    fun getInstallationId(): String? = runBlocking { localDataStore.loadInstallationId(null) }

    fun saveInstallationId(installationId: String) = runBlocking { localDataStore.saveInstallationId(installationId) }

    fun saveApiToken(apiToken: String) = localDataStore.putString("API_TOKEN_KEY", apiToken)

    fun getPushToken(): String? = runBlocking { localDataStore.loadPushToken(null) }

    fun getCustomerId(): String? = runBlocking { localDataStore.loadCustomerId(null) }

    fun getEmail(): String? = runBlocking { localDataStore.loadEmail(null) }

    fun getStoreId(): String? = runBlocking { localDataStore.loadStoreId(null) }

    fun getTrackingId(): String? = localDataStore.getString("TRACKING_ID_KEY")

    suspend fun getAccountId(): String? = localDataStore.getString("ACCOUNT_ID_KEY")

    /** The identifiers the profile is known by, each null when not set. */
    fun getProfileIdentity(): Map<String, String?> =
        mapOf("customerId" to getCustomerId(), "email" to getEmail(), "storeId" to getStoreId())

    fun clearProfile() = runBlocking { localDataStore.clearIdentity() }

    /** The status codes of a failed request that are retried (server errors); 429 is retried too. */
    val statusCodeRange: IntRange = 500..599

    /** One entry a retry: the ids of the events resent; with no Tordanix server here none is sent. */
    val retries: MutableList<List<String>> = ArrayList()
}
