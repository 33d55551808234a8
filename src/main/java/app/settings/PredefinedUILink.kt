package app.settings

import app.consent5.EventType

/**
 * A PredefinedUILink element
 *
 * @param label The label of the PredefinedUILink element
 * @param url The url of the PredefinedUILink element
 * @param linkType The [LinkType2] of the PredefinedUILink element
 * @param eventType The [EventType] of the PredefinedUILink element
 */
data class PredefinedUILink(
    val label: String,
    val url: String?,
    val linkType: LinkType2,
    val eventType: EventType
) {
    companion object

    //region [Methoden]
    /**
     * Gibt an ob das [PredefinedUILink] leer ist.
     * Ist [label] nicht leer und entweder [url] nicht leer oder
     * [linkType] nicht [LinkType2.URL], so ist das
     * Objekt NICHT leer und false wird zurückgegeben, ansonsten true.
     *
     * @return true wenn das Objekt leer ist, false sonst
     */
    fun isEmpty():Boolean {
        // A label of only whitespace makes the link empty, whatever its type or url.
        if (label.isBlank()) {
            return true
        }

        // Only URL links need a url; other link types count as non-empty even when url is null.
        if (linkType == LinkType2.URL) {
            if (url == null || url.isBlank()) {
                return true
            }
        }

        return false
    }
    //endregion
}
