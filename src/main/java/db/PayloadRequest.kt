package db

/**
 * A request handed to PayloadBuilder's payload builders: what each slot holds depends on the
 * payload (the meta builder reads a RequestBundle from data; the query payload a BaseRequest from
 * entries and the integrations from data; the logs payload its QueryParams from params, the
 * session id from data and the log entries from entries).
 */
class PayloadRequest(
    @JvmField val data: Any?,
    @JvmField val entries: Any?,
    @JvmField val params: Any?,
)
