/*
 * Holds a consent's current status together with the list of history entries that led to it.
 */
package app.settings

data class LegacyConsent(val history: List<LegacyConsentHistoryEntry>, val status: Boolean)
