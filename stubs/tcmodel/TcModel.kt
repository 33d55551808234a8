// Stands in for the Usercentrics SDK's TCF model (not served by any registry): the consent state
// that a TC string carries, the vendor list it refers to, and the field values the encoder reads.
package tcmodel

import app.consent4.VendorDataSource
import com.usercentrics.tcf.core.model.gvl.DataCategory
import com.usercentrics.tcf.core.model.gvl.Feature
import com.usercentrics.tcf.core.model.gvl.Purpose
import com.usercentrics.tcf.core.model.gvl.Stack
import com.usercentrics.tcf.core.model.gvl.Vendor
import common.IntValue
import model.ConsentRecorder
import model.PurposeIndex

class VectorHolder(val vector: ConsentRecorder)
class NumericHolder(val value: Int)
class StringHolder(val value: String)
class BooleanHolder(val value: Boolean)
class LongHolder(val value: Long?)
class PurposeIndexHolder(val restrictions: PurposeIndex)

/** The Global Vendor List, loaded through [facade] and narrowed to the vendors in use. */
class ConsentSettingsHolder(private val facade: VendorDataSource) {
    var vendors: Map<String, Vendor>? = null
    var purposes: Map<String, Purpose>? = null
    var specialPurposes: Map<String, Purpose>? = null
    var features: Map<String, Feature>? = null
    var specialFeatures: Map<String, Feature>? = null
    var stacks: Map<String, Stack>? = null
    var dataCategories: Map<String, DataCategory>? = null
    var vendorListVersion: Int = 0
    var tcfPolicyVersion: Int = 0
    val vendorIds: Set<Int>? get() = vendors?.values?.map { it.o }?.toSortedSet()

    suspend fun load(): Result<Unit> = runCatching {
        facade.fetchVendorList()
        val list = facade.vendorList!!
        vendors = list.f
        purposes = list.e
        specialPurposes = list.i
        features = list.g
        specialFeatures = list.h
        stacks = list.j
        dataCategories = list.k
        vendorListVersion = list.c ?: 0
        tcfPolicyVersion = list.d ?: 0
    }

    /** Replaces the texts with those of [language]; the vendors stay as they are. */
    suspend fun changeLanguage(language: String): Result<Unit> = runCatching {
        facade.fetchDeclarations(language)
        val declarations = facade.declarations!!
        declarations.a_4?.let { purposes = it }
        declarations.b?.let { specialPurposes = it }
        declarations.c?.let { features = it }
        declarations.d?.let { specialFeatures = it }
        declarations.e?.let { stacks = it }
        declarations.f?.let { dataCategories = it }
    }

    fun narrowVendors(vendorIds: List<Int>) {
        vendors = vendors?.filterValues { vendorIds.contains(it.o) }
    }
}

/** The consent state of one TC string. */
class ConsentSettings(val gvl: ConsentSettingsHolder) {
    var version = 2
    var created: Long? = null
    var lastUpdated: Long? = null
    private var cmpId = IntValue(0)
    private var cmpVersion = IntValue(0)
    private var consentScreen = IntValue(0)
    var consentLanguage = "EN"
    var vendorListVersion = IntValue(0)
    var policyVersion = IntValue(0)
    var isServiceSpecific = false
    var useNonStandardStacks = false
    var purposeOneTreatment = false
    private var publisherCountryCode = "AA"
    val specialFeatureOptins = ConsentRecorder()
    val purposeConsents = ConsentRecorder()
    val purposeLegitimateInterests = ConsentRecorder()
    val vendorConsents = ConsentRecorder()
    val vendorLegitimateInterests = ConsentRecorder()
    val publisherRestrictions = PurposeIndex()
    val publisherConsents = ConsentRecorder()
    val publisherLegitimateInterests = ConsentRecorder()
    val publisherCustomConsents = ConsentRecorder()
    val publisherCustomLegitimateInterests = ConsentRecorder()
    val vendorsDisclosed = ConsentRecorder()
    val vendorsAllowed = ConsentRecorder()
    val disclosedVendors: ConsentRecorder get() = vendorsDisclosed

    fun setCmpId(value: IntValue) { cmpId = value }
    fun setCmpVersion(value: IntValue) { cmpVersion = value }
    fun setConsentScreen(value: IntValue) { consentScreen = value }
    fun setPublisherCountryCode(code: String) { publisherCountryCode = code.uppercase() }

    fun getNumCustomPurposes(): NumericHolder =
        NumericHolder(maxOf(publisherCustomConsents.maxId, publisherCustomLegitimateInterests.maxId))

    /** The value of a TCF field, by its name in the string layout. */
    fun getField(name: String): Any = when (name) {
        "version" -> NumericHolder(version)
        "numCustomPurposes" -> getNumCustomPurposes()
        "cmpId" -> cmpId
        "cmpVersion" -> cmpVersion
        "consentScreen" -> consentScreen
        "vendorListVersion" -> vendorListVersion
        "policyVersion" -> policyVersion
        "segmentType" -> IntValue(0)
        "created" -> LongHolder(created)
        "lastUpdated" -> LongHolder(lastUpdated)
        "consentLanguage" -> StringHolder(consentLanguage)
        "publisherCountryCode" -> StringHolder(publisherCountryCode)
        "isServiceSpecific" -> BooleanHolder(isServiceSpecific)
        "useNonStandardStacks" -> BooleanHolder(useNonStandardStacks)
        "purposeOneTreatment" -> BooleanHolder(purposeOneTreatment)
        "publisherRestrictions" -> PurposeIndexHolder(publisherRestrictions)
        "specialFeatureOptins" -> VectorHolder(specialFeatureOptins)
        "purposeConsents" -> VectorHolder(purposeConsents)
        "purposeLegitimateInterests" -> VectorHolder(purposeLegitimateInterests)
        "vendorConsents" -> VectorHolder(vendorConsents)
        "vendorLegitimateInterests" -> VectorHolder(vendorLegitimateInterests)
        "publisherConsents" -> VectorHolder(publisherConsents)
        "publisherLegitimateInterests" -> VectorHolder(publisherLegitimateInterests)
        "publisherCustomConsents" -> VectorHolder(publisherCustomConsents)
        "publisherCustomLegitimateInterests" -> VectorHolder(publisherCustomLegitimateInterests)
        "vendorsDisclosed" -> VectorHolder(vendorsDisclosed)
        "vendorsAllowed" -> VectorHolder(vendorsAllowed)
        else -> throw IllegalArgumentException("Unknown TCF field $name")
    }
}
