/*
 * Holds a boolean status, its decision text and an already formatted date.
 */
package app.settings

data class PredefinedUIHistoryEntry(
    val status: Boolean,
    val decisionText: String,
    val formattedDate: String
)
