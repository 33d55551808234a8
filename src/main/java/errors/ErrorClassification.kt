package errors

/**
 * Which server error codes a request may be retried after (keys of retryable) and which it may not
 * (keys of nonRetryable); the values are the sub-codes a code is limited to (null: all).
 */
class ErrorClassification(
    @JvmField val defaultCodes: Any?,
    @JvmField val retryable: Map<Int, Set<Int>?>?,
    @JvmField val nonRetryable: Map<Int, Set<Int>?>?,
    @JvmField val retryableOverrides: Any?,
    @JvmField val nonRetryableOverrides: Any?,
    @JvmField val version: Any?,
) {
    companion object {
        /** The classification shared by the SDK, built once on first use. */
        @JvmField
        var defaultInstance: ErrorClassification? = null
    }
}
