/*
 * Carries everything displayed about one service, from data handling and legal basis to retention,
 * URLs and device-storage disclosure, along with a hidden flag.
 */
package app.settings

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject

/**
 * Equality, hashing and copy cover all twenty properties, and the nullable ones, such as
 * cookieMaxAgeSeconds, may be absent.
 */
data class LegacyBasicService(
    val dataCollected: List<PredefinedUIDataCollected>,
    val dataDistribution: PredefinedUIDataDistribution,
    val dataPurposes: List<PredefinedUIDataPurposes>,
    val dataRecipients: List<PredefinedUIDataRecipients>,
    val serviceDescription: String,
    val id: String,
    val legalBasis: List<PredefinedUILegalBasis>,
    val name: String,
    val disableLegalBasis: Boolean?,
    val processingCompany: PredefinedUIProcessingCompany,
    val retentionPeriodDescription: String,
    val technologiesUsed: List<String>,
    val urls: PredefinedUIURLs,
    val version: String,
    val cookieMaxAgeSeconds: Long?,
    val usesNonCookieAccess: Boolean?,
    val deviceStorageDisclosureUrl: String?,
    val deviceStorage: ConsentDisclosureObject?,
    val dpsDisplayFormat: String?,
    val isHidden: Boolean
)
