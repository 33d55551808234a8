// Stands in for the Usercentrics SDK's client endpoint (not served by any registry): its collaborators are set by assignment.
package client

class ClientApi {
    var restClient: Any? = null
    var networkResolver: Any? = null
}
