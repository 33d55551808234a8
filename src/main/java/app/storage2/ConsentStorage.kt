/*
 * Persists consent state on the device through two preference stores taken from the holder. The
 * secure store holds the consents buffer, the session buffer, the per-id settings JSON and the
 * user-action flag, and the plain store takes legacy key removal and bulk values. saveSettings
 * converts settings and services into a StorageSettings, keeps it in memory and writes it as JSON.
 * latestConsentTimestamp reads only that in-memory copy. A migration task of priority p runs only
 * for a request from p − 1 to p.
 */
package app.storage2

import app.bridge2.TypedHolder
import app.json2.JsonParser
import app.json2.JsonUtils
import app.log.LogCallback
import app.settings.ConsentSettings
import app.settings.LanguageData
import app.settings.LocalizedData
import app.settings.ConsentService
import checks.secureIo
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentAction
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType
import com.usercentrics.sdk.services.deviceStorage.models.StorageService
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import errors.MigrationNotFoundException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import tasks.StorageTask
import tcf.TcfKey

/**
 * Device storage for consent data, backed by a plain and a secure [PreferenceStore].
 */
class ConsentStorage(
    val storageHolder: TypedHolder,
    val logger: LogCallback,
    version: Int,
    val migrations: ArrayList<StorageTask>,
    jsonParser: JsonParser,
) : DeviceStorage {

    /**
     * Both casts require the holder's primary and secondary to be PreferenceStore instances, or
     * construction throws.
     */
    val plainPrefs: PreferenceStore = storageHolder.primary as PreferenceStore
    val securePrefs: PreferenceStore = storageHolder.secondary as PreferenceStore

    override var storageSettings: StorageSettings = StorageSettings()

    var tcfSettings: StorageTCF = StorageTCF()

    /** Removes every [TcfKey] key plus the publisher restriction keys 1..11. */
    override fun clearLegacyKeys() {
        for (entry in TcfKey.values()) {
            plainPrefs.remove(entry.key)
        }
        for (i1 in 1..11) {
            plainPrefs.remove("IABTCF_PublisherRestrictions$i1")
        }
    }

    override fun loadConsentsBuffer(): ConsentsBuffer {
        secureIo()
        // A missing key becomes an empty string before decoding, and whenever decodeOrNull returns
        // null the return substitutes an empty ConsentsBuffer.
        val json = securePrefs.getString("consents_buffer", null) ?: ""
        val buffer = JsonUtils.decodeOrNull(
            JsonUtils.json,
            ConsentsBuffer.serializer(),
            json,
            null,
        )
        return buffer ?: ConsentsBuffer(emptyList())
    }

    /**
     * The latest timestamp over each service's most recent history entry that is either
     * non-EU or not implicit, or null when no such entry exists.
     */
    override fun latestConsentTimestamp(): Long? {
        val entries = storageSettings.d
        val timestamps = ArrayList<Long>()
        for (entry in entries) {
            val qualifying = ArrayList<StorageConsentHistory>()
            // Example: an IMPLICIT entry whose a is NON_EU_REGION still qualifies, while an
            // IMPLICIT entry with any other a is dropped.
            for (h: StorageConsentHistory in entry.a) {
                val isNonEu = h.a == StorageConsentAction.NON_EU_REGION
                val notImplicit = h.c != StorageConsentType.IMPLICIT
                if (isNonEu || notImplicit) {
                    qualifying.add(h)
                }
            }
            val it = qualifying.iterator()
            // A service with no qualifying entry adds nothing to the list, rather than a zero.
            val latest: Long? = if (it.hasNext()) {
                var a: Long = it.next().e
                while (it.hasNext()) {
                    val b: Long = it.next().e
                    if (a < b) a = b
                }
                a
            } else null
            if (latest != null) {
                timestamps.add(latest)
            }
        }
        val itr = timestamps.iterator()
        // Example: per-service maxima 5 and 9 give 9, and with no services or no qualifying
        // entries the result is null.
        return if (itr.hasNext()) {
            var a = itr.next()
            while (itr.hasNext()) {
                val b = itr.next()
                if (a < b) a = b
            }
            a
        } else null
    }

    /** Runs every migration that goes from [fromVersion] to [toVersion]; throws when none exists. */
    @Throws(MigrationNotFoundException::class)
    override fun runMigration(fromVersion: Int, toVersion: Int) {
        // The search only proves a matching step exists; if several tasks match, the loop below
        // executes each of them in list order.
        migrations.find { (it.priority - 1) == fromVersion && it.priority == toVersion }
            ?: throw MigrationNotFoundException(fromVersion, toVersion)

        val iterator = migrations.iterator()
        while (iterator.hasNext()) {
            val migration = iterator.next()
            // Example: 2 to 3 runs the tasks with priority 3, while 1 to 3 matches none and throws
            // above, since a task covers only one step.
            if ((migration.priority - 1) == fromVersion && migration.priority == toVersion) {
                migration.execute()
            }
        }
    }

    override fun loadSessionBuffer(): List<StorageSessionEntry> {
        secureIo()
        val json = securePrefs.getString("session_buffer", null)
        var entries: List<StorageSessionEntry> = emptyList()
        // Null or blank text gives an empty list; otherwise any exception from decodeFromString
        // reaches the caller, unlike loadConsentsBuffer's fallback.
        if (!json.isNullOrBlank()) {
            val loaded = JsonUtils.json.decodeFromString<List<StorageSessionEntry>>(json)
            entries = loaded
        }
        return entries
    }

    override fun saveSettings(settings: ConsentSettings, services: List<ConsentService>) {
        val e = storageSettings.e
        // Each listed index 0, 1 or 2 compares that dot-separated part of settings.version with
        // the same part of e, and any difference raises the flag. Example: parts [1], e "1.2.0"
        // and version "1.3.0" differ at index 1.
        if (!e.isBlank() && settings.showFirstLayerOnVersionChange.isNotEmpty()) {
            val currentVersionParts = settings.version.split('.')
            val storedVersionParts = e.split('.')
            val parts = settings.showFirstLayerOnVersionChange
            if ((parts.contains(0) && currentVersionParts[0] != storedVersionParts[0]) ||
                (parts.contains(1) && currentVersionParts[1] != storedVersionParts[1]) ||
                (parts.contains(2) && currentVersionParts[2] != storedVersionParts[2])
            ) {
                securePrefs.putString("user_action_required", "true")
            }
        }

        // TCF settings read the language from tcfui, others from ui, and the !! below requires a
        // non-null result.
        val language: LanguageData? = if (settings.isTcfEnabled) {
            settings.tcfui?.let { (it.data as LocalizedData).language }
        } else {
            settings.ui?.let { (it.data as LocalizedData).language }
        }
        language!!

        // History entries are mapped one to one, keeping their order and count.
        val storageServices = services.map { service ->
            val histories = service.consent.history.map { history ->
                StorageConsentHistory(
                    StorageConsentAction.a(history.action),
                    history.status,
                    StorageConsentType.a(history.type),
                    history.language,
                    history.timestampInMillis,
                )
            }
            StorageService(
                histories,
                service.templateId,
                service.processorId,
                service.consent.status,
            )
        }

        val entry = StorageSettings(
            settings.controllerId,
            settings.id,
            language.code,
            storageServices,
            settings.version,
        )
        // Setting the field first lets latestConsentTimestamp see these services, and the JSON key
        // carries the settings id, so each id keeps its own entry.
        this.storageSettings = entry
        securePrefs.putString(
            "settings-" + settings.id,
            JsonUtils.json.encodeToString(StorageSettings.serializer(), entry),
        )
    }

    /**
     * Persists the consents buffer in the secure storage.
     */
    override fun saveConsentsBuffer(buffer: ConsentsBuffer) {
        secureIo()

        val storageJson = JsonUtils.json.encodeToString(
            ConsentsBuffer.serializer(),
            buffer,
        )
        securePrefs.putString("consents_buffer", storageJson)
    }

    /**
     * Writes the [String] and [Int] values of [values] to the plain preferences in one edit;
     * values of other types are skipped.
     */
    override fun saveValues(values: Map<String, Any>) {
        // A single editor means one apply for all entries; e.g. {a: "x", b: 2, c: true} writes a
        // and b and skips c.
        val editor = this.plainPrefs.prefs.edit()
        for (entry in values.entries) {
            val v = entry.value
            when (v) {
                is String -> editor.putString(entry.key, v)
                is Int -> editor.putInt(entry.key, v)
            }
        }
        editor.apply()
    }

    /**
     * Stores [entries] as the session buffer, replacing the previous one.
     */
    /** Clears the flag that saveSettings raises when the settings version changed. */
    override fun resetUserActionRequired() {
        securePrefs.remove("user_action_required")
    }

    override fun saveSessionBuffer(entries: Set<StorageSessionEntry>) {
        // The Set is written as a JSON array, which loadSessionBuffer reads back as a List.
        val serialized = JsonUtils.json.encodeToString<Set<StorageSessionEntry>>(entries)
        securePrefs.putString("session_buffer", serialized)
    }

}
