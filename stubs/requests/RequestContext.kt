// Stands in for the Usercentrics SDK's request context (not served by any registry): filled through setters.
package requests

class RequestContext {
    var networkResolver: Any? = null
    var restClient: Any? = null
    var appId: String? = null
}
