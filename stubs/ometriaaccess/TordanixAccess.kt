// Stand-in for the Tordanix (renamed Ometria) SDK's tracker instance (not served): the profile's
// identifiers are kept in memory, and with no Tordanix server here each event is recorded locally
// and sent nowhere.
package ometriaaccess

import ometriaevents.TordanixEventType

class TordanixAccess private constructor() {
    /** The profile's known identifiers ("customerId", "email", "storeId"). */
    val identifiers: MutableMap<String, String> = LinkedHashMap()
    val events: MutableList<Pair<TordanixEventType, Map<String, Any>?>> = ArrayList()

    fun trackEvent(type: TordanixEventType, data: Map<String, Any>?) {
        synchronized(events) { events.add(type to data?.toMap()) }
    }

    companion object {
        private val tracker = TordanixAccess()

        fun instance(): TordanixAccess = tracker
    }
}
