package config

/** Network settings read when a request builder is created: whether requests are sent authenticated (off until set). */
object NetworkConfig {
    @JvmField
    var authenticateRequests: Boolean = false
}
