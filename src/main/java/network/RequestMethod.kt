package network

/** The HTTP method of a [Request2]; the request builder refuses a body on GET. */
enum class RequestMethod {
    GET
}
