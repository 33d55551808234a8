// Stands in for the Usercentrics SDK's cache read failure (not served by any registry).
package errors

class CacheReadException(message: String, cause: Throwable?) : Exception(message, cause)
