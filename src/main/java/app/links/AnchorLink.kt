package app.links

/**
 * A link to an anchor on a page: [handle] is the suspend function whose frame is
 * coroutine.resume.SuspendContinuation. It joins the page url and the anchor into one link
 * (url#anchor, the url alone when there is no anchor) and hands it to the opener, giving back
 * what the opener returns (null when there is no url or no opener).
 */
class AnchorLink {
    suspend fun handle(url: String?, anchor: String?, open: (suspend (String) -> Any?)?): Any? {
        if (url == null || open == null) return null
        val link = if (anchor.isNullOrEmpty()) url else url.substringBefore('#') + "#" + anchor
        return open(link)
    }
}
