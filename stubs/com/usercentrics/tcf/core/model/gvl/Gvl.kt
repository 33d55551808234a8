// Stands in for the Usercentrics SDK's Global Vendor List model (not served by any registry): the
// vendor list and declarations JSON as the IAB publishes them, read with kotlinx.serialization.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Purpose(
    @SerialName("description") val a: String = "",
    @SerialName("id") val b: Int,
    @SerialName("name") val c: String = "",
    @SerialName("illustrations") val d: List<String> = emptyList(),
)

@Serializable
data class Feature(
    @SerialName("description") val a: String = "",
    @SerialName("id") val b: Int,
    @SerialName("name") val c: String = "",
    @SerialName("illustrations") val d: List<String> = emptyList(),
)

@Serializable
data class Stack(
    @SerialName("purposes") val a: List<Int> = emptyList(),
    @SerialName("specialFeatures") val b: List<Int> = emptyList(),
    @SerialName("description") val c: String = "",
    @SerialName("id") val d: Int,
    @SerialName("name") val e: String = "",
)

@Serializable
data class DataCategory(
    @SerialName("id") val a: Int,
    @SerialName("name") val b: String = "",
    @SerialName("description") val c: String = "",
)

@Serializable
data class VendorDataRetention(
    @SerialName("stdRetention") val a_4: Int? = null,
    @SerialName("purposes") val b: Map<String, Int>? = null,
    @SerialName("specialPurposes") val c: Map<String, Int>? = null,
)

@Serializable
data class VendorUrl(
    @SerialName("langId") val a: String = "",
    @SerialName("privacy") val b: String? = null,
    @SerialName("legIntClaim") val c: String? = null,
)

@Serializable
data class Vendor(
    @SerialName("legIntPurposes") val a_4: List<Int> = emptyList(),
    @SerialName("purposes") val b: List<Int> = emptyList(),
    @SerialName("flexiblePurposes") val c: List<Int> = emptyList(),
    @SerialName("specialPurposes") val d: List<Int> = emptyList(),
    @SerialName("features") val e: List<Int> = emptyList(),
    @SerialName("specialFeatures") val f: List<Int> = emptyList(),
    @SerialName("policyUrl") val g: String = "",
    @SerialName("cookieMaxAgeSeconds") val j: Double? = null,
    @SerialName("usesCookies") val k: Boolean = false,
    @SerialName("cookieRefresh") val l: Boolean? = null,
    @SerialName("usesNonCookieAccess") val m: Boolean = false,
    @SerialName("deviceStorageDisclosureUrl") val n: String? = null,
    @SerialName("id") val o: Int,
    @SerialName("name") val p: String = "",
    @SerialName("dataRetention") val q: VendorDataRetention? = null,
    @SerialName("urls") val r: List<VendorUrl>? = null,
    @SerialName("dataDeclaration") val s: List<Int>? = null,
    @SerialName("deletedDate") val t: String? = null,
)

/** Retention days by purpose id. */
@Serializable
data class RetentionPeriod(val a_4: Map<Int, Int> = emptyMap()) {
    companion object {
        fun a(periods: Map<String, Int>?): RetentionPeriod =
            RetentionPeriod(periods.orEmpty().mapNotNull { (id, days) -> id.toIntOrNull()?.let { it to days } }.toMap())
    }
}

@Serializable
data class DataRetention(
    val a_4: Int? = null,
    val b: RetentionPeriod = RetentionPeriod(),
    val c: RetentionPeriod = RetentionPeriod(),
)

@Serializable
data class VendorList(
    @SerialName("lastUpdated") val a: String? = null,
    @SerialName("gvlSpecificationVersion") val b: Int? = null,
    @SerialName("vendorListVersion") val c: Int? = null,
    @SerialName("tcfPolicyVersion") val d: Int? = null,
    @SerialName("purposes") val e: Map<String, Purpose>? = null,
    @SerialName("vendors") val f: Map<String, Vendor>? = null,
    @SerialName("features") val g: Map<String, Feature>? = null,
    @SerialName("specialFeatures") val h: Map<String, Feature>? = null,
    @SerialName("specialPurposes") val i: Map<String, Purpose>? = null,
    @SerialName("stacks") val j: Map<String, Stack>? = null,
    @SerialName("dataCategories") val k: Map<String, DataCategory>? = null,
)

/** The translated texts of the vendor list for one language. */
@Serializable
data class Declarations(
    @SerialName("purposes") val a_4: Map<String, Purpose>? = null,
    @SerialName("specialPurposes") val b: Map<String, Purpose>? = null,
    @SerialName("features") val c: Map<String, Feature>? = null,
    @SerialName("specialFeatures") val d: Map<String, Feature>? = null,
    @SerialName("stacks") val e: Map<String, Stack>? = null,
    @SerialName("dataCategories") val f: Map<String, DataCategory>? = null,
)
