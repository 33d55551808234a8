// Stands in for the Usercentrics SDK's device storage records (not served by any registry): what
// the consent storage writes as JSON into the app's preferences.
package com.usercentrics.sdk.services.deviceStorage.models

import app.settings.ConsentAction
import app.settings.ConsentOrigin
import app.settings.LegacyConsentHistoryEntry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StorageConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    SESSION_RESTORED,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES;

    fun toConsentAction(): ConsentAction = ConsentAction.valueOf(name)

    companion object {
        fun a(action: ConsentAction): StorageConsentAction = valueOf(action.name)
    }
}

@Serializable
enum class StorageConsentType {
    EXPLICIT,
    IMPLICIT;

    fun toConsentOrigin(): ConsentOrigin = ConsentOrigin.valueOf(name)

    companion object {
        fun a(type: ConsentOrigin): StorageConsentType = valueOf(type.name)
    }
}

@Serializable
data class StorageConsentHistory(
    @SerialName("action") val a: StorageConsentAction,
    @SerialName("status") val b: Boolean,
    @SerialName("type") val c: StorageConsentType,
    @SerialName("language") val d: String,
    @SerialName("timestampInMillis") val e: Long,
) {
    /** The entry as the settings model holds it. */
    fun a(): LegacyConsentHistoryEntry =
        LegacyConsentHistoryEntry(a.toConsentAction(), b, c.toConsentOrigin(), d, e)
}

@Serializable
data class StorageService(
    @SerialName("history") val a: List<StorageConsentHistory> = emptyList(),
    @SerialName("id") val b: String = "",
    @SerialName("processorId") val c: String = "",
    @SerialName("status") val d: Boolean = false,
)

@Serializable
data class StorageSettings(
    @SerialName("controllerId") val a: String = "",
    @SerialName("id") val b: String = "",
    @SerialName("language") val c: String = "",
    @SerialName("services") val d: List<StorageService> = emptyList(),
    @SerialName("version") val e: String = "",
)

@Serializable
data class StorageTCF(
    @SerialName("tcString") val a_4: String = "",
    @SerialName("vendorsDisclosedMap") val b: Map<Int, Boolean> = emptyMap(),
    @SerialName("acString") val c: String? = null,
    @SerialName("vendors") val d: Map<Int, StorageVendor> = emptyMap(),
)

/** The legal bases a vendor had when the user last decided on it. */
@Serializable
data class StorageVendor(
    @SerialName("legitimateInterestPurposeIds") val a: List<Int> = emptyList(),
    @SerialName("consentPurposeIds") val b: List<Int> = emptyList(),
    @SerialName("specialPurposeIds") val c: List<Int> = emptyList(),
)

@Serializable
data class StorageSessionEntry(
    @SerialName("settingsId") val a: String,
    @SerialName("timestamp") val b: Long,
)

/** A consent that still has to reach the server. */
@Serializable
data class ConsentsBufferEntry(
    @SerialName("timestampInMillis") val a: Long,
    @SerialName("consents") val b: String,
)

@Serializable
data class ConsentsBuffer(@SerialName("entries") val a: List<ConsentsBufferEntry>)
