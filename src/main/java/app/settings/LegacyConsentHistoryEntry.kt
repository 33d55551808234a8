/*
 * Records one consent change together with its origin, its language and a timestamp in
 * milliseconds.
 */
package app.settings

data class LegacyConsentHistoryEntry(val action: ConsentAction, val status: Boolean, val type: ConsentOrigin, val language: String, val timestampInMillis: Long)
