// Stands in for the Usercentrics SDK's TCF encoding failure (not served by any registry).
package encoding

class EncodingException(message: String, val code: Int) : Exception(message)
