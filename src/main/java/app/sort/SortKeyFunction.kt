package app.sort

import consent.data.BasicConsentTemplate

/**
 * Orders items by the key that [kind] selects; kind 27 orders consent templates by template id,
 * then version.
 */
class SortKeyFunction(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        27 -> compareValuesBy(a as BasicConsentTemplate, b as BasicConsentTemplate, { it.templateId }, { it.version })
        else -> 0
    }
}
