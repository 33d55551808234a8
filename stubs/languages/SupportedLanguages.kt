// Stands in for the Usercentrics SDK's list of the languages its banner supports (not served by
// any registry).
package languages

object SupportedLanguages {
    val codes: Set<String> = setOf(
        "AR", "BG", "BS", "CA", "CS", "CY", "DA", "DE", "EL", "EN", "ES", "ET", "FA", "FI", "FR", "GL",
        "HE", "HI", "HR", "HU", "HY", "ID", "IS", "IT", "JA", "KA", "KO", "LT", "LV", "MK", "MS", "NL",
        "NO", "PL", "PT", "RO", "RU", "SK", "SL", "SQ", "SR", "SV", "TH", "TR", "UK", "UR", "VI", "ZH",
        "PT_BR", "ZH_TW", "SR_LATN",
    )

    /** The supported language a regional code ("DE-AT", "PT_PT") falls back to, or null. */
    fun find(code: String): String? {
        val base = code.replace('-', '_').substringBefore('_')
        return base.takeIf { it in codes }
    }
}
