// Stand-in for the Tordanix (renamed Ometria) SDK's repository (not served): the tracked events and
// the profile's identifiers, kept in memory for the process.
package config

import model.TordanixEvent

class Repository {
    private val events = ArrayList<TordanixEvent>()
    private val values = HashMap<String, String>()

    fun saveEvent(event: TordanixEvent) = synchronized(events) { events.add(event); Unit }

    fun getEvents(): List<TordanixEvent> = synchronized(events) { events.toList() }

    fun savePushToken(token: String) = put("pushToken", token)

    fun getInstallationId(): String? = get("installationId")

    fun getCustomerId(): String? = get("customerId")

    fun getEmail(): String? = get("email")

    fun getStoreId(): String? = get("storeId")

    fun getTrackingId(): String? = get("trackingId")

    /** The identifiers the profile is known by, each null when not set. */
    fun getProfileIdentity(): Map<String, String?> =
        mapOf("customerId" to getCustomerId(), "email" to getEmail(), "storeId" to getStoreId())

    fun clearProfile() = synchronized(values) {
        values.remove("customerId")
        values.remove("email")
        values.remove("storeId")
        Unit
    }

    private fun put(key: String, value: String) = synchronized(values) { values[key] = value }

    private fun get(key: String): String? = synchronized(values) { values[key] }
}
