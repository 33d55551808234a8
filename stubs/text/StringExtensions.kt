// Stands in for the Usercentrics SDK's string helpers (not served by any registry)
package text

/** Null for a null or empty string, else the string. */
fun String?.toNullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this
