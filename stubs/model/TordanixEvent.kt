// Stand-in for the Tordanix (renamed Ometria) SDK's event models (not served): one tracked event
// and the event types the code names, by their wire ids.
package model

data class TordanixEvent(
    val id: String,
    val timestamp: String,
    val sourceId: String?,
    val installationId: String?,
    val appVersion: String?,
    val appBuildNumber: String,
    val eventType: String,
    val data: Map<String, Any>?,
    val trackingId: String?,
    var flushed: Boolean = false,
)

enum class SdkEventType(val id: String) {
    PUSH_TOKEN_REFRESHED("pushTokenRefreshed"),
    APP_FOREGROUNDED("appForegrounded"),
    APP_BACKGROUNDED("appBackgrounded"),
    NOTIFICATION_RECEIVED("notificationReceived"),
    PROFILE_IDENTIFIED("profileIdentified"),
    PROFILE_DEIDENTIFIED("profileDeidentified"),
    APP_INSTALLED("appInstalled"),
    APP_LAUNCHED("appLaunched"),
    PERMISSION_UPDATE("permissionsUpdate"),
}
