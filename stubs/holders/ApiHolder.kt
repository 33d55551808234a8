// Stands in for the Usercentrics SDK's holder of an endpoint (not served by any registry): the target is set by assignment.
package holders

class ApiHolder {
    var target: Any? = null
}
