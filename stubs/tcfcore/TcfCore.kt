// Stands in for the Usercentrics SDK's TCF core names (not served by any registry): string
// segments, the languages the vendor list is published in, and one purpose restriction.
package tcfcore

import model.RestrictionType

enum class Segment { CORE, VENDORS_DISCLOSED, VENDORS_ALLOWED, PUBLISHER_TC }

object TcfLanguages {
    val supportedLanguages = setOf(
        "AR", "BG", "BS", "CA", "CS", "CY", "DA", "DE", "EL", "EN", "ES", "ET", "EU", "FI", "FR",
        "GL", "HE", "HI", "HR", "HU", "ID", "IS", "IT", "JA", "KA", "KO", "LT", "LV", "MK", "MS",
        "MT", "NL", "NO", "PL", "PT-BR", "PT-PT", "RO", "RU", "SK", "SL", "SQ", "SR-LATN",
        "SR-CYRL", "SV", "SW", "TH", "TL", "TR", "UK", "VI", "ZH", "ZH-HANT",
    )

    /** A regional code falls back to its language when that is supported: "de-AT" gives "de". */
    fun mapLanguage(language: String): String? {
        val base = language.substringBefore('-').substringBefore('_')
        return base.lowercase().takeIf { supportedLanguages.contains(it.uppercase()) }
    }
}

/** One publisher restriction: a purpose id and how it is restricted. */
class TcfPurposeEntry(val purposeId: Int?, private val type: RestrictionType) {
    fun restrictionType(): RestrictionType = type

    fun hashKey(): String = "$purposeId-${type.value}"

    companion object {
        fun fromHash(hash: String): TcfPurposeEntry {
            val (purpose, type) = hash.split('-')
            return TcfPurposeEntry(purpose.toInt(), RestrictionType.values().first { it.value == type.toInt() })
        }
    }
}
