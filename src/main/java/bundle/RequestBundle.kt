package bundle

/** The body a report is written into (null starts a fresh one), its batch meta and its query parameters. */
class RequestBundle(
    @JvmField val body: Any?,
    @JvmField val config: Any?,
    @JvmField val queryParams: Any?,
)
