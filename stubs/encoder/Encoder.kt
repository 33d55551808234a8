// Stands in for the Usercentrics SDK's TCF v2 string layout (not served by any registry): the bit
// width of each field, the field order of each segment, and the step run before encoding.
package encoder

import sequence.SequenceItem
import tcfcore.Segment
import tcmodel.ConsentSettings

enum class BitLength(val fieldName: String, val length: Int) {
    CMP_ID("cmpId", 12),
    CMP_VERSION("cmpVersion", 12),
    CONSENT_LANGUAGE("consentLanguage", 12),
    CONSENT_SCREEN("consentScreen", 6),
    CREATED("created", 36),
    IS_SERVICE_SPECIFIC("isServiceSpecific", 1),
    LAST_UPDATED("lastUpdated", 36),
    POLICY_VERSION("policyVersion", 6),
    PUBLISHER_COUNTRY_CODE("publisherCountryCode", 12),
    PUBLISHER_LEGITIMATE_INTERESTS("publisherLegitimateInterests", 24),
    PUBLISHER_CONSENTS("publisherConsents", 24),
    PURPOSE_CONSENTS("purposeConsents", 24),
    PURPOSE_LEGITIMATE_INTERESTS("purposeLegitimateInterests", 24),
    PURPOSE_ONE_TREATMENT("purposeOneTreatment", 1),
    SPECIAL_FEATURE_OPTINS("specialFeatureOptins", 12),
    USE_NON_STANDARD_STACKS("useNonStandardStacks", 1),
    VENDOR_LIST_VERSION("vendorListVersion", 12),
    VERSION("version", 6),
    NUM_CUSTOM_PURPOSES("numCustomPurposes", 6),
    SEGMENT_TYPE("segmentType", 3);

    companion object {
        fun fromFieldName(name: String): BitLength? = values().firstOrNull { it.fieldName == name }
    }
}

object FieldSequence {
    class Sequences {
        val v2: Any = SequenceItem(
            mapOf(
                Segment.CORE to listOf(
                    "version", "created", "lastUpdated", "cmpId", "cmpVersion", "consentScreen",
                    "consentLanguage", "vendorListVersion", "policyVersion", "isServiceSpecific",
                    "useNonStandardStacks", "specialFeatureOptins", "purposeConsents",
                    "purposeLegitimateInterests", "purposeOneTreatment", "publisherCountryCode",
                    "vendorConsents", "vendorLegitimateInterests", "publisherRestrictions",
                ),
                Segment.PUBLISHER_TC to listOf(
                    "segmentType", "publisherConsents", "publisherLegitimateInterests",
                    "numCustomPurposes", "publisherCustomConsents", "publisherCustomLegitimateInterests",
                ),
                Segment.VENDORS_ALLOWED to listOf("segmentType", "vendorsAllowed"),
                Segment.VENDORS_DISCLOSED to listOf("segmentType", "vendorsDisclosed"),
            )
        )
    }

    val sequences = Sequences()

    /** The custom purpose vectors are as wide as the number of custom purposes. */
    fun usesCustomPurposeCount(fieldName: String): Boolean =
        fieldName == "publisherCustomConsents" || fieldName == "publisherCustomLegitimateInterests"
}

object PreEncoder {
    /** Gives a model that was never stamped its creation and update time, as a new string has. */
    fun process(model: ConsentSettings): ConsentSettings = model.apply {
        val now = System.currentTimeMillis()
        if (created == null) created = now
        if (lastUpdated == null) lastUpdated = now
    }
}
