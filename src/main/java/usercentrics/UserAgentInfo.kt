package usercentrics

/**
 * Describes the client sending analytics; sdkVersion defaults to "2.20.0" unless overridden, every
 * other field must be supplied.
 */
data class UserAgentInfo(
    val platform: String,
    // OS version of the device
    val osVersion: String,
    // Semantic version of the current SDK's version
    val sdkVersion: String = "2.20.0",
    // The bundle identifier/ package name of your application, e.g. com.example.app
    val appID: String,
    // Predefined UI variant in use
    val predefinedUIVariant: String,
    // Application's own version, e.g. "1.0.0"
    val appVersion: String,
    // The type of SDK in use
    val sdkType: String,
    val consentMediation: Boolean
)
