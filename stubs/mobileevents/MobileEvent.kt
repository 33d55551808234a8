// Stand-in for the Tordanix (renamed Ometria) SDK's event as a request sends it (not served): its
// id, when it occurred, its type and its data.
package mobileevents

class MobileEvent(
    val eventId: String,
    val dtOccurred: String,
    val type: String,
    val data: Map<String, Any?>?,
)
