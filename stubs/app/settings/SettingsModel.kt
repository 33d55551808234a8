// Stands in for the Usercentrics SDK's legacy settings model and its predefined-UI types (not
// served by any registry): services with their consent and history, categories, and the UI
// content types that the project's PredefinedUI* classes extend.
package app.settings

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import consent.data.ExtraSettings

enum class ConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    SESSION_RESTORED,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES,
}

enum class ConsentOrigin { EXPLICIT, IMPLICIT }

/** Where a service processes data and to which countries it transfers it. */
data class ConsentStatus(val processingLocation: String, val thirdPartyCountries: String)

data class ConsentCategory(
    val categorySlug: String,
    val label: String,
    val description: String?,
    val isEssential: Boolean,
)

/** One service of the settings, with the user's consent to it. */
data class ConsentService(
    val id: String,
    val templateId: String,
    val processorId: String,
    val name: String,
    val version: String,
    val categoryKey: String,
    val categoryLabel: String,
    val isEssential: Boolean,
    var consent: LegacyConsent,
    val userConsent: Boolean? = null,
    val storedId: String? = null,
    val dataCollected: List<String?> = emptyList(),
    val dataDistribution: ConsentStatus? = null,
    val dataPurposes: List<String?> = emptyList(),
    val dataRecipients: List<String?> = emptyList(),
    val serviceDescription: String = "",
    val processingCompany: PredefinedUIProcessingCompany? = null,
    val retentionPeriodDescription: String = "",
    val technologiesUsed: List<String?> = emptyList(),
    val urls: PredefinedUIURLs? = null,
    val legalBasis: List<String?> = emptyList(),
    val disableLegalBasis: Boolean = false,
    val dpsDisplayFormat: ExtraSettings? = null,
    val isHidden: Boolean = false,
    val cookieMaxAgeSeconds: Long? = null,
    val usesNonCookieAccess: Boolean? = null,
    val deviceStorageDisclosureUrl: String? = null,
    val deviceStorage: ConsentDisclosureObject? = null,
)

data class PredefinedUIDataCollected(val value: String)
data class PredefinedUIDataDistribution(val processingLocation: String, val thirdPartyCountries: String)
data class PredefinedUIDataPurposes(val value: String)
data class PredefinedUIDataRecipients(val value: String)
data class PredefinedUILegalBasis(val value: String)

enum class LinkType2 { URL, MANAGE_SETTINGS, VENDOR_LIST }

/** A section of a predefined UI card. */
interface PredefinedUISection

abstract class PredefinedUICardContent

abstract class PredefinedUIServiceContent

/** The language of a settings variant. */
data class LanguageData(val code: String)

data class LocalizedData(val language: LanguageData?)

/** Content that stands where the URLs of a service are shown. */
class PredefinedUIURLsPlaceholder

/** The section labels of the service details (RequestQueue holds them); the code only passes them. */
class ServiceLabelSection
class DataDistributionLabels
class UrlsLabels
