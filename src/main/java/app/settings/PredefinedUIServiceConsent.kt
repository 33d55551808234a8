package app.settings

/**
 * A PredefinedUIServiceConsent element
 *
 * @param history The history of the PredefinedUIServiceConsent element
 * @param status The status of the PredefinedUIServiceConsent element
 */
data class PredefinedUIServiceConsent(val history: ArrayList<PredefinedUIHistoryEntry>, val status: Boolean)
