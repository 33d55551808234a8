// Stands in for the Usercentrics SDK's device storage contract (not served by any registry),
// which the project's ConsentStorage implements.
package app.storage2

import app.settings.ConsentService
import app.settings.ConsentSettings
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings

interface DeviceStorage {
    val storageSettings: StorageSettings
    fun clearLegacyKeys()
    fun loadConsentsBuffer(): ConsentsBuffer
    fun latestConsentTimestamp(): Long?
    fun runMigration(fromVersion: Int, toVersion: Int)
    fun loadSessionBuffer(): List<StorageSessionEntry>
    fun saveSettings(settings: ConsentSettings, services: List<ConsentService>)
    fun saveConsentsBuffer(buffer: ConsentsBuffer)
    fun saveValues(values: Map<String, Any>)
    fun saveSessionBuffer(entries: Set<StorageSessionEntry>)
    fun resetUserActionRequired()
}

/** Whether TCF consent is kept for this app only or shared across the publisher's apps. */
enum class StorageType { GLOBAL, SERVICE }
