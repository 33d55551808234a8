/*
 * Builds a URL-type PredefinedUILink, passing the label, nullable url and event type through
 * unchanged.
 */
package app.settings

import app.consent5.EventType

object PredefinedUIEventFactory {

    fun createUrlEvent(
        label: String,
        url: String?,
        eventType: EventType,
    ): PredefinedUILink = PredefinedUILink(
        label = label,
        url = url,
        linkType = LinkType2.URL,
        eventType = eventType,
    )
}
