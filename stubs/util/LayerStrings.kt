// Stands in for the Usercentrics SDK's string and list helpers that its layer builder uses (not
// served by any registry).
package util

/** The string itself, or null when it is blank. */
fun String.nullIfBlank(): String? = if (isBlank()) null else this

/** The list sorted by [comparator] (a stable sort). */
fun <T> List<T>.sortedByComparator(comparator: Comparator<in T>): List<T> = sortedWith(comparator)
