// Normalizes a stored enum name: trimmed and upper-cased, null when blank.
package strings

object TextNormalizer {
    fun normalize(value: String): String? = value.trim().uppercase().takeIf { it.isNotEmpty() }
}
