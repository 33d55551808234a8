package countries

import java.util.Locale

/**
 * A country by its ISO 3166-1 alpha-2 code ([name], upper case), looked up among the JDK's ISO
 * countries; the phone field checks the stored shipping destinations through it.
 */
class Country private constructor(val name: String) {

    companion object {
        private val isoCodes: Set<String> by lazy { Locale.getISOCountries().toSet() }

        /** The country with the alpha-2 [code], or null; with [caseSensitive] the code must be upper case. */
        fun findCountry(code: String?, caseSensitive: Boolean): Country? {
            if (code == null) return null
            val key = if (caseSensitive) code else code.uppercase(Locale.ROOT)
            return if (key in isoCodes) Country(key) else null
        }
    }
}
