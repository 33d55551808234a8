// Stands in for the Usercentrics SDK's pair of network collaborators (not served by any
// registry): the client that sends requests and the resolver of the addresses they go to.
package common

class Holder(val b: Any?, val c: Any?)
