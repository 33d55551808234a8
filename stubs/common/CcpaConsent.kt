// Stands in for the Usercentrics SDK's reading of one US Privacy string flag (not served by any
// registry): 'Y' is true, 'N' false, '-' not applicable.
package common

fun Char.toCcpaConsent(): Boolean? = when (this.uppercaseChar()) {
    'Y' -> true
    'N' -> false
    '-' -> null
    else -> throw IllegalArgumentException("Invalid CCPA flag: $this")
}
