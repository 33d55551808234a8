// Stand-in for the MoEngage SDK's initialisation config (not served): what the app passes at start.
package config.region

import kotlinx.serialization.Serializable
import logconfig.SdkLogConfig

@Serializable
class InitConfig(
    val appId: String,
    val isDebugBuild: Boolean = false,
    val logConfig: SdkLogConfig = SdkLogConfig(),
    val fcm: FcmConfig = FcmConfig(),
)

/** The FCM module's options: the app may register tokens itself instead. */
@Serializable
class FcmConfig(val isRegistrationDisabled: Boolean = false)
