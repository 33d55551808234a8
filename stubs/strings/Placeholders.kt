// Stands in for the Usercentrics SDK's placeholder filling of its log texts (not served by any
// registry).
package strings

/** Puts the name of the US privacy framework where "##us_framework##" stands. */
fun String.replacePlaceholder(framework: String?): String = replace("##us_framework##", framework ?: "CCPA")
