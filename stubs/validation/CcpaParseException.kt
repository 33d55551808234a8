// Stands in for the Usercentrics SDK's US Privacy string parse failure (not served by any
// registry).
package validation

class CcpaParseException(message: String, cause: Throwable?) : Exception(message, cause)
