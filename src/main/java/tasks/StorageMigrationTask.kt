package tasks

import app.bridge2.TypedHolder
import app.json2.JsonUtils
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class StorageMigrationTask(
    storageHolder: TypedHolder,
    priority: Int,
    private val step: Int
) : StorageTask(storageHolder, priority) {

    override fun execute() {
        // Any step outside 0 to 3, including negative values, runs the TCF declarations migration.
        when (step) {
            // step zero has nothing to migrate
            0 -> Unit
            1 -> migrateAppStoreCache()
            2 -> migrationCachedLocation()
            3 -> consentDataMigration()
            else -> migrateTCFDeclarations()
        }
    }

    /**
     * Step one: Deleting the cache
     */
    private fun migrateAppStoreCache() {
        storageHolder.secondary.remove("cache")
    }

    /**
     * Step two: Deleting the cached location timestamp
     */
    private fun migrationCachedLocation() {
        storageHolder.secondary.remove("locationTimeStamp")
    }

    /**
     * Step three: Store the settings and the "tcf" object under keys suffixed with the settings id,
     * adding the additional consent string to the TCF data.
     */
    private fun consentDataMigration() {
        val storage = storageHolder.secondary
        // A missing or blank settings value, or one without an id, ends the whole step, so "tcf"
        // is then left unmigrated.
        val settingsId = storage.getString("settings", null).let { settings ->
            if (settings.isNullOrBlank()) {
                return
            }
            val settingsObject =
                JsonUtils.json.decodeFromString<JsonObject>(settings)
            val settingsId = settingsObject["id"]?.jsonPrimitive?.content
            if (settingsId.isNullOrBlank()) {
                return
            }
            // The new key is written before the old one is removed, so the settings stay reachable
            // under at least one key.
            storage.putString("settings-$settingsId", settings)
            storage.remove("settings")
            settingsId
        }
        // By this point settings have already moved to "settings-<id>". If "tcf" is absent,
        // "actual_tcf" is never written.
        val tcf = storage.getString("tcf", null)
        if (tcf.isNullOrBlank()) {
            return
        }
        // step three: migrate consent related values.
        val storageTCF = JsonUtils.json.decodeFromString<StorageTCF>(tcf)
        // Defaults to "" when the primary store lacks the key, so the migrated record always
        // carries a string.
        val googleAddtlConsent =
            storageHolder.primary.getString("IABTCF_AddtlConsent", "")
        // For settings id "abc", this produces "tcf-abc" here and "actual_tcf" = "abc" below, and
        // only then is "tcf" removed.
        storageHolder.secondary.putString(
            "tcf-$settingsId",
            JsonUtils.json.encodeToString(
                StorageTCF(
                    storageTCF.a_4,
                    storageTCF.b,
                    googleAddtlConsent
                )
            )
        )
        storage.putString(
            "actual_tcf",
            settingsId
        )
        storage.remove("tcf")
    }

    /**
     * Step four and later: reset the advertiser consent mode flag to 1
     */
    private fun migrateTCFDeclarations() {
        // Removing first means the key ends up holding int 1 whatever type it had before. putInt
        // takes the value before the key.
        storageHolder.primary.remove("IABTCF_EnableAdvertiserConsentMode")
        storageHolder.primary.putInt(
            1,
            "IABTCF_EnableAdvertiserConsentMode"
        )
    }
}
