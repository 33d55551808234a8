// Stands in for the Usercentrics SDK's TCF endpoints and stored IAB keys (not served by any
// registry): the vendor list declarations and the Google additional consent provider list.
package tcf

import app.remote.HttpClient
import app.remote.ResponseHandle
import config.UrlProvider

class AddressApi(private val client: HttpClient, private val urls: UrlProvider) {
    /** As the SDK's service locator builds it (the resolver untyped; the kind picks declarations or the provider list). */
    constructor(client: HttpClient, urls: Any?, kind: Int) : this(client, urls as UrlProvider)

    fun getDeclarations(language: String, headers: Map<String, String>): ResponseHandle =
        client.get("${urls.baseUrl()}/tcf/declarations/$language.json", headers)

    fun getAdTechProviders(headers: Map<String, String>): ResponseHandle =
        client.get("${urls.baseUrl()}/tcf/acp/google-atp-list.json", headers)
}

/** The IAB TCF keys that the consent storage writes to the default preferences. */
enum class TcfKey(val key: String) {
    CMP_SDK_ID("IABTCF_CmpSdkID"),
    CMP_SDK_VERSION("IABTCF_CmpSdkVersion"),
    POLICY_VERSION("IABTCF_PolicyVersion"),
    GDPR_APPLIES("IABTCF_gdprApplies"),
    PUBLISHER_CC("IABTCF_PublisherCC"),
    PURPOSE_ONE_TREATMENT("IABTCF_PurposeOneTreatment"),
    USE_NON_STANDARD_STACKS("IABTCF_UseNonStandardStacks"),
    TC_STRING("IABTCF_TCString"),
    VENDOR_CONSENTS("IABTCF_VendorConsents"),
    VENDOR_LEGITIMATE_INTERESTS("IABTCF_VendorLegitimateInterests"),
    PURPOSE_CONSENTS("IABTCF_PurposeConsents"),
    PURPOSE_LEGITIMATE_INTERESTS("IABTCF_PurposeLegitimateInterests"),
    SPECIAL_FEATURES_OPT_INS("IABTCF_SpecialFeaturesOptIns"),
    PUBLISHER_CONSENT("IABTCF_PublisherConsent"),
    PUBLISHER_LEGITIMATE_INTERESTS("IABTCF_PublisherLegitimateInterests"),
    PUBLISHER_CUSTOM_PURPOSES_CONSENTS("IABTCF_PublisherCustomPurposesConsents"),
    PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTERESTS("IABTCF_PublisherCustomPurposesLegitimateInterests"),
    ADDITIONAL_CONSENT("IABTCF_AddtlConsent"),
    ENABLE_ADVERTISER_CONSENT_MODE("IABTCF_EnableAdvertiserConsentMode"),
}
