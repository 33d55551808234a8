// Stand-in for the MoEngage SDK's initialisation config (not served): what the app passes at start.
package config.region

import com.moengage.core.NotificationSettings
import config.MoEngageEnvironmentConfig
import kotlinx.serialization.Serializable
import logconfig.SdkLogConfig
import regions.DataCenter
import sdk.integration.IntegrationPartner

@Serializable
class InitConfig(
    var appId: String,
    val isDebugBuild: Boolean = false,
    var logConfig: SdkLogConfig = SdkLogConfig(),
    val dataCenter: DataCenter = DataCenter.DATA_CENTER_1,
    val environmentConfig: MoEngageEnvironmentConfig = MoEngageEnvironmentConfig(),
    val notificationSettings: NotificationSettings = NotificationSettings(),
    /** The partner library the SDK runs under, if any; null when the app starts it itself. */
    var integrationPartner: IntegrationPartner? = null,
    val fcm: FcmConfig = FcmConfig(),
    val network: NetworkRequestConfig = NetworkRequestConfig(),
    /** The link schemes a push's navigation may open; empty allows any. */
    val linkConfig: LinkConfig = LinkConfig(),
    /** Storage encryption of the SDK's preferences: off, MoEngage's default. */
    val storageConfig: config.StorageSecurityConfig = config.StorageSecurityConfig(config.StorageEncryptionConfig(false)),
)

@Serializable
class LinkConfig(val allowedSchemes: HashSet<String> = HashSet())

/** The network options: the device authorization (JWT) is off unless the app turns it on. */
@Serializable
class NetworkRequestConfig(val authorization: NetworkAuthorizationConfig = NetworkAuthorizationConfig())

@Serializable
class NetworkAuthorizationConfig(val isEnabled: Boolean = false)

/** The FCM module's options: the app may register tokens itself instead. */
@Serializable
class FcmConfig(val isRegistrationDisabled: Boolean = false)
