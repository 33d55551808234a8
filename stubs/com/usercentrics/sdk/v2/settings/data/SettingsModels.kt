// Stands in for the Usercentrics SDK's settings model (not served by any registry): the settings
// JSON of one configuration (texts, TCF and CCPA options, categories and consent templates), read
// with kotlinx.serialization.
package com.usercentrics.sdk.v2.settings.data

import app.storage2.StorageType
import consent.data.FrameworkRegionMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TCF2ChangedPurposes(
    @SerialName("purposes") val a: List<Int> = emptyList(),
    @SerialName("legIntPurposes") val b: List<Int> = emptyList(),
    @SerialName("notAllowedPurposes") val c: List<Int> = emptyList(),
)

@Serializable
data class TCF2Settings(
    @SerialName("secondLayerDescription") val b0: String? = null,
    @SerialName("labelsFeatures") val j: String = "",
    @SerialName("labelsSpecialFeatures") val k: String = "",
    @SerialName("labelsPurposes") val l: String = "",
    @SerialName("labelsDataRetention") val m: String = "",
    @SerialName("labelsDataCategories") val n: String = "",
    @SerialName("togglesConsentToggleLabel") val o: String = "",
    @SerialName("togglesLegIntToggleLabel") val p: String = "",
    @SerialName("hideLegitimateInterestToggles") val y: Boolean = false,
    @SerialName("hideLegitimateInterestTogglesOnVendors") val z: Boolean = false,
    @SerialName("hideNonIabOnFirstLayer") @get:JvmName("getAUpper") val A: Boolean = false,
    @SerialName("labelsSpecialPurposes") @get:JvmName("getBUpper") val B: String = "",
    @SerialName("labelsRetentionPeriod") @get:JvmName("getCUpper") val C: String = "",
    @SerialName("cmpId") @get:JvmName("getGUpper") val G: Int = 0,
    @SerialName("cmpVersion") @get:JvmName("getHUpper") val H: Int = 0,
    @SerialName("vendorsWithNonStandardConsents") @get:JvmName("getKUpper") val K: List<Int> = emptyList(),
    @SerialName("publisherCountryCode") @get:JvmName("getNUpper") val N: String = "AA",
    @SerialName("purposeOneTreatment") @get:JvmName("getOUpper") val O: Boolean = false,
    @SerialName("selectedVendorIds") @get:JvmName("getPUpper") val P: List<Int> = emptyList(),
    @SerialName("gdprApplies") @get:JvmName("getQUpper") val Q: Boolean = true,
    @SerialName("selectedStacks") @get:JvmName("getRUpper") val R: List<Int> = emptyList(),
    @SerialName("scope") @get:JvmName("getSUpper") val S: StorageType = StorageType.SERVICE,
    @SerialName("disabledSpecialFeatures") @get:JvmName("getTUpper") val T: List<Int> = emptyList(),
    @SerialName("showPurposeLinks") @get:JvmName("getUUpper") val U: Boolean = false,
    @SerialName("resurfaceIABLegalBasisChanged") @get:JvmName("getWUpper") val W: Boolean = false,
    @SerialName("changedPurposes") val e0: TCF2ChangedPurposes? = null,
    @SerialName("resurfaceVendorAdded") @get:JvmName("getXUpper") val X: Boolean = false,
    @SerialName("resurfacePeriodEnded") @get:JvmName("getYUpper") val Y: Boolean = false,
    @SerialName("acmV2") val h0: Boolean? = null,
    @SerialName("selectedATPIds") val g0: List<Int>? = null,
    @SerialName("consentToggles") val consentTogglesEnabled: Boolean = true,
    // The texts and switches the TCF layers show (app.consent.layer.ConsentLayerBuilder).
    @SerialName("firstLayerTitle") val a_4: String = "",
    @SerialName("secondLayerTitle") val b: String = "",
    @SerialName("tabsPurposeLabel") val c: String = "",
    @SerialName("tabsVendorsLabel") val d: String = "",
    @SerialName("labelsIabVendors") val f: String = "",
    @SerialName("labelsNonIabPurposes") val g: String = "",
    @SerialName("labelsNonIabVendors") val h: String = "",
    @SerialName("buttonsAcceptAllLabel") val q: String = "",
    @SerialName("buttonsDenyAllLabel") val r: String = "",
    @SerialName("buttonsSaveLabel") val s: String = "",
    @SerialName("linksManageSettingsLabel") val t: String = "",
    @SerialName("linksVendorListLinkLabel") val u: String = "",
    @SerialName("firstLayerMobileVariant") val x: String? = null,
    @SerialName("firstLayerDescription") @get:JvmName("getZUpper") val Z: String? = null,
    @SerialName("firstLayerAdditionalInfo") val a0: String? = null,
    @SerialName("firstLayerNoteGlobal") val c0: String? = null,
    @SerialName("dataSharedOutsideEUText") val J_3: String? = null,
    @SerialName("showDataSharedOutsideEUText") @get:JvmName("getIUpper") val I: Boolean = false,
    @SerialName("firstLayerHideButtonDeny") @get:JvmName("getLUpper") val L: Boolean? = null,
    @SerialName("secondLayerHideButtonDeny") @get:JvmName("getMUpper") val M: Boolean = false,
    @SerialName("firstLayerHideNonIabPurposes") @get:JvmName("getVUpper") val V: Boolean = false,
    @SerialName("examplesLabel") @get:JvmName("getFUpper") val F: String = "",
    @SerialName("legitimateInterestLabel") @get:JvmName("getDUpper") val D: String = "",
    @SerialName("atpListTitle") val i0: String? = null,
) {
    /** The purposes title (the purposes label). */
    val i: String get() = l

    /** The features title (the features label). */
    val e: String get() = j

    /** Whether the banner shows the per-item toggles. */
    fun a(): Boolean = consentTogglesEnabled
}

@Serializable
data class CCPASettings(
    @SerialName("isActive") val h: Boolean = false,
    @SerialName("region") val i: FrameworkRegionMode? = null,
    @SerialName("showOnPageLoad") val j: Boolean? = null,
    @SerialName("reshowAfterDays") val k: Int? = null,
)

@Serializable
data class UsercentricsCategory(
    @SerialName("categorySlug") val a: String = "",
    @SerialName("label") val b: String = "",
    @SerialName("description") val c: String? = null,
    @SerialName("isEssential") val d: Boolean = false,
    @SerialName("isHidden") val e: Boolean = false,
)

@Serializable
data class SubConsentTemplate(
    @SerialName("templateId") val c: String = "",
    @SerialName("version") val d: String = "",
) {
    fun b(): String = c
    fun e(): String = d
}

@Serializable
data class ServiceConsentTemplate(
    @SerialName("isDeactivated") val a: Boolean? = null,
    @SerialName("templateId") val c: String = "",
    @SerialName("version") val d: String = "",
    @SerialName("categorySlug") val e: String? = null,
    @SerialName("isHidden") val g: Boolean = false,
    @SerialName("subConsents") val h: List<SubConsentTemplate> = emptyList(),
    @SerialName("defaultConsentStatus") val i: Boolean? = null,
    @SerialName("legalBasisList") val j: List<String>? = null,
    @SerialName("disableLegalBasis") val k: Boolean? = null,
) {
    fun b(): String = c
    fun e(): String = d
}

/** Second-layer display options of the settings. */
@Serializable
data class SecondLayerOptions(
    @SerialName("hideTogglesForServices") val a: Boolean = false,
    @SerialName("hideDataProcessingServices") val b: Boolean = false,
    @SerialName("showCategoryDescriptions") val c: Boolean = true,
    @SerialName("showControllerInfo") val d: Boolean = true,
)

/** The texts of the banner's first layer. */
@Serializable
data class UsercentricsLabels(
    @SerialName("firstLayerTitle") val firstLayerTitle: String = "",
    @SerialName("btnAcceptAll") val btnAcceptAll: String = "",
    @SerialName("btnDeny") val btnDeny: String = "",
)

@Serializable
data class UsercentricsSettings(
    @SerialName("version") val a: String = "",
    @SerialName("secondLayer") val b: SecondLayerOptions = SecondLayerOptions(),
    @SerialName("settingsId") val c: String = "",
    @SerialName("language") val d: String = "en",
    @SerialName("labels") val e: UsercentricsLabels = UsercentricsLabels(),
    @SerialName("imprintUrl") val f: String? = null,
    @SerialName("privacyPolicyUrl") val g: String? = null,
    @SerialName("cookiePolicyUrl") val h: String? = null,
    @SerialName("firstLayerDescription") val i: String? = null,
    @SerialName("bannerMessage") val j: String? = null,
    @SerialName("languagesAvailable") val k: String? = null,
    @SerialName("editableLanguages") val l: String? = null,
    @SerialName("ccpa") val m: CCPASettings? = null,
    @SerialName("dataExchangeOnPage") val n: String? = null,
    @SerialName("enablePoweredBy") val o: String? = null,
    @SerialName("displayOnlyForEU") val p: String? = null,
    @SerialName("reshowBanner") val q: String? = null,
    @SerialName("customization") val r: String? = null,
    @SerialName("firstLayer") val s: String? = null,
    @SerialName("tcf2") val t: TCF2Settings? = null,
    @SerialName("framework") val u: String? = null,
    @SerialName("publishedApps") val v: String? = null,
    @SerialName("renewConsentsTimestamp") val w: String? = null,
    @SerialName("consentSharingIFrameIsActive") val x: String? = null,
    @SerialName("secondLayerTitle") val y: String? = null,
    @SerialName("buttonDisplayLocation") val z: String? = null,
    @SerialName("showInitialViewForVersionChange") @get:JvmName("getAUpper") val A: String? = null,
    @SerialName("displayDataProcessorsInfo") @get:JvmName("getBUpper") val B: Boolean = false,
    @SerialName("variants") @get:JvmName("getCUpper") val C: String? = null,
    @SerialName("dpsDisplayFormat") @get:JvmName("getDUpper") val D: String? = null,
    @SerialName("interactionAnalytics") @get:JvmName("getEUpper") val E: String? = null,
    @SerialName("consentTemplates") @get:JvmName("getFUpper") val F: List<ServiceConsentTemplate> = emptyList(),
    @SerialName("categories") @get:JvmName("getGUpper") val G: List<UsercentricsCategory>? = null,
)

@Serializable
data class UsercentricsService(
    @SerialName("templateId") val a: String = "",
    @SerialName("dataProcessor") val b: String? = null,
    @SerialName("version") val c: String? = null,
    @SerialName("fieldD") val d: String? = null,
    @SerialName("fieldE") val e: String? = null,
    @SerialName("fieldF") val f: String? = null,
    @SerialName("fieldG") val g: String? = null,
    @SerialName("fieldH") val h: String? = null,
    @SerialName("fieldI") val i: String? = null,
    @SerialName("fieldJ") val j: String? = null,
    @SerialName("fieldK") val k: String? = null,
    @SerialName("fieldL") val l: String? = null,
    @SerialName("fieldM") val m: String? = null,
    @SerialName("fieldN") val n: String? = null,
    @SerialName("fieldO") val o: String? = null,
    @SerialName("legalBasisList") val p: List<String>? = null,
    @SerialName("fieldQ") val q: String? = null,
    @SerialName("fieldR") val r: String? = null,
    @SerialName("fieldS") val s: String? = null,
    @SerialName("fieldT") val t: String? = null,
    @SerialName("fieldU") val u: String? = null,
    @SerialName("fieldV") val v: String? = null,
    @SerialName("fieldW") val w: String? = null,
    @SerialName("fieldX") val x: String? = null,
    @SerialName("fieldY") val y: String? = null,
    @SerialName("fieldZ") val z: String? = null,
    @SerialName("categorySlug") @get:JvmName("getAUpper") val A: String = "",
    @SerialName("fieldB2") @get:JvmName("getBUpper") val B: String? = null,
    @SerialName("fieldC2") @get:JvmName("getCUpper") val C: String? = null,
    @SerialName("fieldD2") @get:JvmName("getDUpper") val D: String? = null,
    @SerialName("fieldE2") @get:JvmName("getEUpper") val E: String? = null,
    @SerialName("fieldF2") @get:JvmName("getFUpper") val F: String? = null,
    @SerialName("fieldG2") @get:JvmName("getGUpper") val G: String? = null,
    @SerialName("fieldH2") @get:JvmName("getHUpper") val H: String? = null,
    @SerialName("fieldI2") @get:JvmName("getIUpper") val I: String? = null,
    @SerialName("fieldJ2") @get:JvmName("getJUpper") val J: String? = null,
    @SerialName("fieldK2") @get:JvmName("getKUpper") val K: String? = null,
    @SerialName("fieldL2") @get:JvmName("getLUpper") val L: String? = null,
    @SerialName("fieldM2") @get:JvmName("getMUpper") val M: String? = null,
    @SerialName("fieldN2") @get:JvmName("getNUpper") val N: String? = null,
    @SerialName("fieldO2") @get:JvmName("getOUpper") val O: String? = null,
    @SerialName("isHidden") @get:JvmName("getPUpper") val P: Boolean = false,
    @SerialName("fieldQ2") @get:JvmName("getQUpper") val Q: String? = null,
    @SerialName("isDeactivated") @get:JvmName("getRUpper") val R: Boolean? = null,
    @SerialName("defaultConsentStatus") @get:JvmName("getSUpper") val S: Boolean? = null,
    @SerialName("disableLegalBasis") @get:JvmName("getTUpper") val T: Boolean? = null,
    @SerialName("isEssential") @get:JvmName("getUUpper") val U: Boolean = false,
)

/** One cookie or other storage item that a service discloses. */
@Serializable
data class ConsentDisclosure(
    @SerialName("identifier") val identifier: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("maxAgeSeconds") val maxAgeSeconds: Long? = null,
    @SerialName("cookieRefresh") val cookieRefresh: Boolean = false,
    @SerialName("purposes") val purposes: List<Int> = emptyList(),
    @SerialName("domain") val domain: String? = null,
    @SerialName("description") val description: String? = null,
)

@Serializable
data class ConsentDisclosureObject(@SerialName("disclosures") val a: List<ConsentDisclosure> = emptyList())
